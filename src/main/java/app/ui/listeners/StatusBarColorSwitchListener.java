/*
 * Handles checked changes on ChangeStatusBarColorActivity's customSwitch (action 0) and
 * matchSwitch (any other action). Each change sets the other switch to the opposite state and
 * commits isUseCustomStatusBarColor. Only changes with v.isPressed() true are acted on, so the
 * programmatic setChecked on the other switch, which fires that switch's listener without a press,
 * does not bounce back.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;

import state.AppState;

/**
 * Keeps the two status bar color switches mutually exclusive and stores the choice.
 */
public final class StatusBarColorSwitchListener implements CompoundButton.OnCheckedChangeListener {

     public final int action;
     public final ChangeStatusBarColorActivity activity;
     public StatusBarColorSwitchListener(ChangeStatusBarColorActivity activity, int action) {
          this.action=action;
          this.activity=activity;
     }
     @Override
     public final void onCheckedChanged(CompoundButton v, boolean isChecked){
          switch (action){
               case 0:
                    if (v.isPressed()) {
                         // Checking custom turns match off and stores true; unchecking custom
                         // turns match on and stores false.
                         if(isChecked) {
                              activity.matchSwitch.setChecked(false);
                              AppState.sharedPreferences.edit().putBoolean("isUseCustomStatusBarColor", true).commit();
                         } else {
                              activity.matchSwitch.setChecked(true);
                              AppState.sharedPreferences.edit().putBoolean("isUseCustomStatusBarColor", false).commit();
                         }
                    }
                    break;
               default:
                    if (v.isPressed()) {
                         // For matchSwitch the stored flag is the inverse of its state: checking
                         // match stores false, and unchecking it stores true.
                         activity.customSwitch.setChecked(!isChecked);
                         AppState.sharedPreferences.edit().putBoolean("isUseCustomStatusBarColor", !isChecked).commit();
                    }
                    break;
          }
     }

}
