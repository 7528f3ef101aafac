/*
 * Reacts to three kinds of switch on the custom status bar screen. Modes 0 and 1 store the new
 * checked state under a boolean preference and redraw the status bar. Every other mode records the
 * wanted state on the activity. It then asks for notification access once READ_PHONE_STATE is
 * held, or directly on Android before 6.0. Each branch acts only when buttonView.isPressed(), so
 * state changes made from code through setChecked are ignored.
 */
package app.ui.listeners;

import android.os.Build;
import android.widget.CompoundButton;

import app.prefs.PhoneStatePermission;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;

import state.AppState;

public final class StatusBarToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the 24-hour key and 1 the dual-SIM key; any other value selects the
     * notification-access branch.
     */
    public final int mode;

    public final CustomStatusBarActivity activity;

    public StatusBarToggleListener(CustomStatusBarActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        CustomStatusBarActivity act = this.activity;

        switch (mode) {
            /*
             =====================================================
             mode 0 : 24 hour format
            =====================================================
             */
            case 0: {
                if (buttonView.isPressed()) {
                    AppState.sharedPreferences
                            .edit()
                            .putBoolean("isUse24HourFormat", isChecked)
                            .apply();

                    CustomStatusBarActivity.refreshStatusBar();
                }
                break;
            }

            /*
             =====================================================
             mode 1 : Sim support
            =====================================================
             */
            case 1: {
                if (buttonView.isPressed()) {
                    AppState.sharedPreferences
                            .edit()
                            .putBoolean("customStatusBarDualSimSupport", isChecked)
                            .apply();

                    CustomStatusBarActivity.refreshStatusBar();
                }
                break;
            }

            /*
             =====================================================
             other modes : toggle that needs READ_PHONE_STATE
            =====================================================
             */
            default: {
                if (buttonView.isPressed()) {

                    // The wanted state is stored before the permission check, and the granted
                    // branch reads it back from the activity rather than from isChecked.
                    act.pendingNotificationEnable = isChecked;

                    int sdk = Build.VERSION.SDK_INT;

                    // Runtime permissions start at API 23, so older devices skip the check and go
                    // straight to the access request.
                    if (sdk >= 23) {

                        int hasPerm = PhoneStatePermission.check(
                                act
                        );

                        // A result of 0 counts as granted. Any other value only requests the
                        // permission and ends the branch without asking for notification access.
                        if (hasPerm != 0) {
                            // Not granted yet
                            String[] perms = new String[]{
                                    "android.permission.READ_PHONE_STATE"
                            };

                            PhoneStatePermission.request(act, perms);

                        } else {

                            // Granted

                            AppOpenManager manager = AppState.appOpenManager;

                            if (manager != null) {
                                // The flag is set only when a manager exists. With a null manager
                                // this step is skipped and the access request still goes ahead.
                                manager.skipNextShow = true;
                            }

                            act.requestNotificationAccess(
                                    act.pendingNotificationEnable
                            );
                        }

                    } else {

                        // Android < 6

                        AppOpenManager manager = AppState.appOpenManager;

                        if (manager != null) {
                            manager.skipNextShow = true;
                        }

                        // On these older versions isChecked is passed directly; it equals the
                        // value just stored in pendingNotificationEnable.
                        act.requestNotificationAccess(isChecked);
                    }
                }
                break;
            }
        }
    }
}
