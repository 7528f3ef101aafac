/*
 * Reacts to changes in the ticker text color radio group inside a dialog: it moves the highlight
 * drawable onto the chosen radio button and stages an int for "tickerTextColor" in a one-element
 * editor array. It does not save that value; the array is shared with the dialog's OK button
 * listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.R;

import state.AppState;

public final class TickerColorCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final Dialog dialog;
  /**
   * One-slot holder shared with TickerDialogSaveListener. The slot stays null until a radio
   * changes, and each change replaces the previous editor with a fresh one, so only the latest
   * choice is applied on save.
   */
  public final SharedPreferences.Editor[] editors;

  public TickerColorCheckedListener(Dialog dialog, SharedPreferences.Editor[] editorArr) {
    this.dialog = dialog;
    this.editors = editorArr;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
    Dialog dialog = this.dialog;
    RadioButton radioButton = (RadioButton) dialog.findViewById(checkedRadioButtonId);
    SharedPreferences.Editor[] editor = this.editors;
    // The custom, match app and notify radios map to 0, 1 and 2. An id matching none of them, such
    // as -1 after the group is cleared, changes neither highlights nor the slot.
    if (checkedRadioButtonId == R.id.useCustomRadio) {
      AppHelpers.setBackgrounds(dialog, R.id.useCustomRadio, R.drawable.selected_ticker_bg, R.id.matchAppRadio, R.drawable.style_item_normal);
      dialog.findViewById(R.id.notifyRadio).setBackgroundResource(R.drawable.style_item_normal);
      editor[0] = AppState.sharedPreferences.edit().putInt("tickerTextColor", 0);
    } else if (checkedRadioButtonId == R.id.matchAppRadio) {
      AppHelpers.setBackgrounds(dialog, R.id.useCustomRadio, R.drawable.style_item_normal, R.id.matchAppRadio, R.drawable.selected_ticker_bg);
      dialog.findViewById(R.id.notifyRadio).setBackgroundResource(R.drawable.style_item_normal);
      editor[0] = AppState.sharedPreferences.edit().putInt("tickerTextColor", 1);
    } else if (checkedRadioButtonId == R.id.notifyRadio) {
      AppHelpers.setBackgrounds(dialog, R.id.useCustomRadio, R.drawable.style_item_normal, R.id.matchAppRadio, R.drawable.style_item_normal);
      dialog.findViewById(R.id.notifyRadio).setBackgroundResource(R.drawable.selected_ticker_bg);
      editor[0] = AppState.sharedPreferences.edit().putInt("tickerTextColor", 2);
    }
  }
}
