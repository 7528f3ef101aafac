/*
 * Handles taps on the gesture screen's buttons. Most gesture buttons first log an analytics event
 * under "Gesture" with the button name. Each gesture button then starts the gesture operation
 * screen for a result, passing a gesture type in the extra "type". The reset button only builds
 * and shows a confirmation dialog, and that dialog's Done and Cancel buttons get listeners of
 * their own.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.GestureOperationActivity;

/**
 * Click handler for the gesture screen. Action 0 asks to confirm a reset, and 1 to 5 open the
 * editor for one gesture. Any other value dispatches a back press.
 */
public final class GestureMenuListener implements View.OnClickListener {

    public final int action;
    public final GestureActivity activity;

    public GestureMenuListener(GestureActivity gestureActivity, int action) {
        this.action = action;
        this.activity = gestureActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                 GestureActivity gestureActivity = this.activity;
                 gestureActivity.getClass();
                 // The reset choice is logged when the dialog opens, before the user confirms or
                 // cancels.
                 Bundle bundle = new Bundle();
                 bundle.putString("Button", "Reset");
                 gestureActivity.analytics.logEvent("Gesture", bundle);
                 Dialog dialog = new Dialog(gestureActivity);
                 dialog.setContentView(R.layout.dialog_confirmation);
                 // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window
                 // width and is only as tall as its content.
                 dialog.getWindow().setLayout(-1, -2);
                 dialog.setCancelable(true);
                 // A fully transparent window background, so only the layout's own drawing shows
                 // around the dialog content.
                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                 TextView doneText = (TextView) dialog.findViewById(R.id.txtDone);
                 TextView cancelText = (TextView) dialog.findViewById(R.id.txtCancel);
                 // Done gets a left-to-right gradient of two fixed color ints with 20 px rounded
                 // corners, set in code rather than from the layout.
                 GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-15669845, -14897016});
                 gradientDrawable.setCornerRadius(20.0f);
                 doneText.setBackgroundDrawable(gradientDrawable);
                 // Nothing is reset in this listener. What Done does is left to
                 // DialogActionListener with action 1, and Cancel goes to DialogDismissListener
                 // with action 9.
                 doneText.setOnClickListener(new DialogActionListener(gestureActivity, 1, dialog));
                 cancelText.setOnClickListener(new DialogDismissListener(dialog, 9));
                 dialog.show();
                 return;
            case 1:
                GestureActivity gestureActivity2 = this.activity;
                gestureActivity2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Single tap");
                gestureActivity2.analytics.logEvent("Gesture", bundle2);
                Intent intent = new Intent(gestureActivity2, GestureOperationActivity.class);
                intent.putExtra("type", 1);
                // Each gesture's request code is 100 plus its type: here 101 for type 1.
                gestureActivity2.startActivityForResult(intent, 101);
                return;
            // Action 2 sends type 3 with request code 103. Unlike the other gesture actions, it
            // logs no analytics event.
            case 2:
                GestureActivity gestureActivity3 = this.activity;
                gestureActivity3.getClass();
                Intent intent2 = new Intent(gestureActivity3, GestureOperationActivity.class);
                intent2.putExtra("type", 3);
                gestureActivity3.startActivityForResult(intent2, 103);
                return;
            // Action 3 maps to type 2 and code 102, so the action number and the type number
            // differ for these two buttons.
            case 3:
                GestureActivity gestureActivity4 = this.activity;
                gestureActivity4.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Double tap");
                gestureActivity4.analytics.logEvent("Gesture", bundle3);
                Intent intent3 = new Intent(gestureActivity4, GestureOperationActivity.class);
                intent3.putExtra("type", 2);
                gestureActivity4.startActivityForResult(intent3, 102);
                return;
            case 4:
                 GestureActivity gestureActivity5 = this.activity;
                 gestureActivity5.getClass();
                 Bundle bundle4 = new Bundle();
                 bundle4.putString("Button", "Swipe Left");
                 gestureActivity5.analytics.logEvent("Gesture", bundle4);
                 Intent intent4 = new Intent(gestureActivity5, GestureOperationActivity.class);
                 intent4.putExtra("type", 4);
                 gestureActivity5.startActivityForResult(intent4, 104);
                 return;
            case 5:
                GestureActivity gestureActivity6 = this.activity;
                gestureActivity6.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Swipe Right");
                gestureActivity6.analytics.logEvent("Gesture", bundle5);
                Intent intent5 = new Intent(gestureActivity6, GestureOperationActivity.class);
                intent5.putExtra("type", 5);
                gestureActivity6.startActivityForResult(intent5, 105);
                return;
            default:
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default back handling.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
