/*
 * Handles the OK button of three ticker setting dialogs. It applies the editor staged by the
 * dialog's selection listener, if there is one, refreshes the matching preview on
 * TickerTextActivity from the stored value, and closes the dialog. Action 0 is for text color, 1
 * for background color, and any other value for accent color.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import state.AppState;

public final class TickerDialogSaveListener implements View.OnClickListener {
  // Selects which ticker setting is saved: 0 text color, 1 background color, else accent color.
  public final int action;
  public final TickerTextActivity activity;
  public final SharedPreferences.Editor[] editors;
  public final Dialog dialog;

  public TickerDialogSaveListener(
      TickerTextActivity tickerTextActivity,
      SharedPreferences.Editor[] editorArr,
      Dialog dialog,
      int action) {
    this.action = action;
    this.activity = tickerTextActivity;
    this.editors = editorArr;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        TickerTextActivity tickerTextActivity = this.activity;
        tickerTextActivity.getClass();
        // A null slot means the user never changed the selection, so nothing is written and the
        // preview keeps its current state. The dialog is dismissed either way.
        if (this.editors[0] != null) {
          this.editors[0].apply();
          // apply updates the SharedPreferences in-memory values at once, so when the editor came
          // from AppState.sharedPreferences this read sees the value just staged. A stored value
          // outside 0 to 2 leaves the label unchanged.
          switch (AppState.sharedPreferences.getInt("tickerTextColor", 0)) {
            case 0:
              tickerTextActivity.textColorText.setText(R.string.custom_color);
              break;
            case 1:
              tickerTextActivity.textColorText.setText(R.string.match_current_app);
              break;
            case 2:
              tickerTextActivity.textColorText.setText(R.string.match_notified);
              break;
          }
        }
        this.dialog.dismiss();
        return;
      case 1:
        TickerTextActivity tickerTextActivity2 = this.activity;
        tickerTextActivity2.getClass();
        if (this.editors[0] != null) {
          this.editors[0].apply();
          tickerTextActivity2.imgIcon.setImageDrawable(
              new ColorDrawable(AppState.sharedPreferences.getInt("tickerBackgroundColor", Color.BLACK)));
        }
        this.dialog.dismiss();
        return;
      default:
        TickerTextActivity tickerTextActivity3 = this.activity;
        tickerTextActivity3.getClass();
        if (this.editors[0] != null) {
          this.editors[0].apply();
          tickerTextActivity3.backgroundIcon.setImageDrawable(
              new ColorDrawable(AppState.sharedPreferences.getInt("tickerAccentColor", Color.WHITE)));
        }
        this.dialog.dismiss();
        return;
    }
  }
}
