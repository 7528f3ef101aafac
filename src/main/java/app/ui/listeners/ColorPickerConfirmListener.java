/*
 * Confirms a custom status bar color. If the shared one-slot editor array holds an editor, it is
 * committed and a swatch on ChangeStatusBarColorActivity is redrawn from the saved value: the
 * background for action 0 and the accent for any other action. The dialog closes in both cases.
 * ColorPickerOpenListener creates the array and passes it to this listener and to the picker's
 * listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;

import state.AppState;

public final class ColorPickerConfirmListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;
    public final SharedPreferences.Editor[] editors;
    public final ChangeStatusBarColorActivity activity;
    public ColorPickerConfirmListener(ChangeStatusBarColorActivity activity, SharedPreferences.Editor[] editors, Dialog dialog, int action) {
        this.action=action;
        this.activity=activity;
        this.editors=editors;
        this.dialog=dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                if (editors[0] != null) {
                    // commit() writes synchronously, so the getInt below sees the new value. Black
                    // and white are used only when the key is absent.
                    editors[0].commit();
                    activity.bgColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("customStatusBarGlobalBackgroundColor", Color.BLACK)));
                }
                dialog.dismiss();
                break;
            default:
                if (editors[0] != null) {
                    editors[0].commit();
                    activity.iconColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE)));
                }
                dialog.dismiss();
                break;
        }
    }
}
