/*
 * Handles the OK button of a color-picker dialog on the indicator screen. It commits the editor
 * left in a shared one-element array, repaints one preview image with the stored color, then
 * closes the dialog. Action 0 repaints the background image from the background color key. Any
 * other action repaints the icon image from the icon color key.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvivel.statusbariconhider.activity.IndicatorActivity;

import state.AppState;

public final class ColorConfirmListener implements View.OnClickListener {
  public final int action;
  public final IndicatorActivity activity;
  public final Dialog dialog;
  /**
   * A holder shared with the picker's listener. Only slot 0 is read, and it may still be null when
   * OK is pressed.
   */
  public final SharedPreferences.Editor[] editors;

  public ColorConfirmListener(
      IndicatorActivity indicatorActivity, SharedPreferences.Editor[] editorArr, Dialog dialog, int action) {
    this.action = action;
    this.activity = indicatorActivity;
    this.editors = editorArr;
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Dialog dialog = this.dialog;
    SharedPreferences.Editor[] editors = this.editors;
    IndicatorActivity activity = this.activity;
    switch (action) {
      case 0:
        IndicatorActivity indicatorActivity = activity;
        indicatorActivity.getClass();
        SharedPreferences.Editor editor = editors[0];
        // With no editor in slot 0, nothing is saved and the image keeps its color, but the dialog
        // still closes.
        if (editor != null) {
          // commit() finishes the write before the color is read back on the next line.
          editor.commit();
          indicatorActivity.backgroundImage.setImageDrawable(
              new ColorDrawable(AppState.sharedPreferences.getInt("indicatorBackgroundColor", Color.BLACK)));
        }
        dialog.dismiss();
        return;
      default:
        IndicatorActivity indicatorActivity2 = activity;
        indicatorActivity2.getClass();
        SharedPreferences.Editor editor2 = editors[0];
        if (editor2 != null) {
          editor2.commit();
          indicatorActivity2.iconImage.setImageDrawable(
              new ColorDrawable(AppState.sharedPreferences.getInt("indicatorIconColor", Color.WHITE)));
        }
        dialog.dismiss();
        return;
    }
  }
}
