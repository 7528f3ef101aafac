/*
 * Handles the buttons of ChangeStatusBarColorActivity. action 0 returns result code 104 with empty
 * themeType and themeName extras, then finishes. Actions 1 and 2 each build a color picker dialog;
 * its picker, cancel button and OK button share a new one-slot editor array, so OK saves only what
 * the picker's listener placed there. Any other action just finishes. Action 1 ends in
 * ColorPickerConfirmListener action 1 (accent color), and action 2 ends in action 0 (background
 * color).
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.flask.colorpicker.ColorPickerView;

public final class ColorPickerOpenListener implements View.OnClickListener {

    public final int action;
    public final ChangeStatusBarColorActivity activity;
    public ColorPickerOpenListener(ChangeStatusBarColorActivity activity, int action) {
        this.action=action;
        this.activity=activity;
    }
    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                final Intent intent = new Intent();
                intent.putExtra("themeType", "");
                intent.putExtra("themeName", "");
                // The result has to be set before finish() for the calling activity to receive
                // code 104 and the extras.
                activity.setResult(104, intent);
                activity.finish();
                break;
            case 1:
                /*color picker*/
                final SharedPreferences.Editor[] editors = new SharedPreferences.Editor[1];
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_color_picker);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final ColorPickerView colorPicker = dialog.findViewById(R.id.color_picker_view);
                final TextView cancel = dialog.findViewById(R.id.btnCancel);
                final TextView done = dialog.findViewById(R.id.btnOk);

                GradientDrawable shapeDrawable=new GradientDrawable (GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-29042, -42564});
                shapeDrawable.setCornerRadius(20);
                done.setBackgroundDrawable(shapeDrawable);

                // editors goes both to the picker's listener and to the OK listener, so whatever
                // the former stores in slot 0 is what OK commits. The indexes 4 and 5 belong with
                // confirm action 1.
                colorPicker.addOnColorChangedListener(new ColorSelectListener( editors, 4));
                cancel.setOnClickListener(new DialogDismissListener(dialog, 5));
                done.setOnClickListener(new ColorPickerConfirmListener((activity), editors, dialog, 1));
                dialog.show();
                break;
            case 2:
                /*color picker*/
                final SharedPreferences.Editor[] editors1 = new SharedPreferences.Editor[1];
                final Dialog dialog1 = new Dialog(activity);
                dialog1.setContentView(R.layout.dialog_color_picker);
                dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog1.setCancelable(true);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final ColorPickerView colorPicker1 = dialog1.findViewById(R.id.color_picker_view);
                final TextView cancel1 = dialog1.findViewById(R.id.btnCancel);
                final TextView done1 = dialog1.findViewById(R.id.btnOk);

                GradientDrawable shapeDrawable1=new GradientDrawable (GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-29042, -42564});
                shapeDrawable1.setCornerRadius(20);
                done1.setBackgroundDrawable(shapeDrawable1);

                // Same wiring for the background color, using indexes 3 and 4 with confirm action
                // 0.
                colorPicker1.addOnColorChangedListener(new ColorSelectListener(editors1, 3));
                cancel1.setOnClickListener(new DialogDismissListener(dialog1, 4));
                done1.setOnClickListener(new ColorPickerConfirmListener((activity), editors1, dialog1, 0));
                dialog1.show();
                break;
            // Any action above 2 finishes without setting a result.
            default:
                activity.finish();
                break;
        }
    }
}
