/*
 * Reacts to a switch change in one of two ways, picked by the action set at construction. Action 0
 * opens the system accessibility settings through a result launcher when the switch turns on. Any
 * other action hands the change to a listener held by a Chip.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.google.android.material.chip.Chip;

import common.ResultLauncher;

import state.AppState;

/**
 * The type of target depends on the action: it must be a ResultLauncher for 0 and a Chip otherwise. A
 * mismatch throws ClassCastException.
 */
public final class AccessibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    /**
     * The target is cast on each change, not at construction, so a target of the wrong type only
     * fails when the switch first moves.
     */
    public final Object target;

    public AccessibilitySwitchListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                 ResultLauncher launcher = (ResultLauncher) this.target;
                 if (isChecked) {
                     AppOpenManager appOpenManager = AppState.appOpenManager;
                     if (appOpenManager != null) {
                         // The flag is set before the launch. With no manager nothing is flagged,
                         // and the settings screen still opens.
                         appOpenManager.skipNextShow = true;
                     }
                     Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     launcher.launch(intent);
                     return;
                 }
                 // Turning the switch off opens nothing and changes no state.
                 return;
            default:
                 // Forwards the change to the chip's own listener
                 CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).y;
                 if (onCheckedChangeListener != null) {
                     onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                     return;
                 }
                 return;
        }
    }
}
