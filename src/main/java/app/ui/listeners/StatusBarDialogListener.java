/*
 * Handles two dialog buttons of the custom status bar screen, picked by the action fixed at
 * construction, and closes the dialog on each normal return. Action 0 writes default values into
 * the shared preferences for style, colors, theme name, the icon toggles, dual SIM, the 24-hour
 * clock, height and the three element positions. It then copies some of those values into the
 * screen's widgets, reloads settings and icons, and refreshes the status bar. Any other action
 * reads the ordered position list from the screen's adapter and turns it into stored positions for
 * time, notification icon and system icons.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import model.PositionGroup;
import model.PositionItem;

import state.AppState;

import java.util.ArrayList;

public final class StatusBarDialogListener implements View.OnClickListener {

    public final int action;
    public final CustomStatusBarActivity activity;
    public final Dialog dialog;

    public StatusBarDialogListener(CustomStatusBarActivity customStatusBarActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = customStatusBarActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // An index into the adapter's item list, used only by the position branch.
        int intValue = 0;
        switch (this.action) {
            case 0:
                // Reset the custom status bar to its default theme
                CustomStatusBarActivity statusBarActivity = this.activity;
                statusBarActivity.getClass();
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarStyle", 0);
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarGlobalBackgroundColor", Color.BLACK);
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarGlobalAccentColor", Color.WHITE);
                // apply() updates the in-memory preferences at once and saves to disk later, so
                // the getString read below already sees "Android 12".
                AppState.sharedPreferences.edit().putString("customThemeName", "Android 12").apply();
                AppHelpers.putBoolean(AppState.sharedPreferences, "isUseCustomStatusBarColor", false);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarIconAlarm", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconBattery", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconBatteryText", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconBluetooth", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconDoNotDisturb", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconHeadset", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconHotspot", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconLocation", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconNetwork", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarIconAutoRotate", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarIconAeroplane", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customIconWifi", true);
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarDualSimSupport", false);
                AppState.sharedPreferences.edit().putBoolean("isUse24HourFormat", false).apply();
                // Looks up the platform's own status_bar_height dimension by name. getIdentifier
                // returns 0 when no such resource exists.
                int identifier_status_bar_height = statusBarActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // When the lookup fails, customStatusBarHeight keeps its old value. The reads
                // below then use any earlier stored height or, if none was ever stored,
                // MyService.statusBarHeightPx.
                if (identifier_status_bar_height > 0) {
                        AppState.sharedPreferences.edit().putInt("customStatusBarHeight", statusBarActivity.getResources().getDimensionPixelSize(identifier_status_bar_height)).apply();
                }
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarNotificationPos", 0);
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarTimePos", 0);
                // Default positions are 0 for the notification icon and time and 2 for system
                // icons. The position branch below also uses these values.
                AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarSysIconPos", 2);
                statusBarActivity.styleText.setText(AppState.sharedPreferences.getString("customThemeName", ""));
                // Set to a fixed label rather than read from preferences.
                statusBarActivity.colorText.setText("Match app");
                statusBarActivity.heightSeekBar.setProgress(AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx));
                // The height text shows the same value the seek bar was just given.
                statusBarActivity.heightText.setText(String.valueOf(AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx)));
                statusBarActivity.dualSimSwitch.setChecked(AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", false));
                statusBarActivity.use24HourSwitch.setChecked(AppState.sharedPreferences.getBoolean("isUse24HourFormat", false));
                // Keeps the battery indicator offset within the height. For example, a height of
                // 63 with a stored offset of 80 sets the offset to 53, while an offset of 63 or
                // less is left alone.
                if (AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0) > AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx)) {
                    AppState.sharedPreferences.edit().putInt("batteryIndicatorOffset", AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx) - 10).apply();
                }
                // Called only after all the preference writes above, so anything these methods
                // read from preferences is already reset.
                statusBarActivity.loadSettings();
                statusBarActivity.updateIcons();
                CustomStatusBarActivity.refreshStatusBar();
                this.dialog.dismiss();
                return;
            default:
                // Header items (type 0) select the position group; the items after them take that position
                CustomStatusBarActivity positionActivity = this.activity;
                // With no adapter, the loop and the refresh are skipped, but the dialog is still
                // dismissed.
                PositionGroup adapter = positionActivity.itemAdapter;
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    while (intValue < items.size()) {
                        // For non-header rows, the current counter decides the position stored for
                        // rows titled exactly "Time", "Notification icon" or "System icon". Other
                        // titles are ignored.
                        if (((PositionItem) items.get(intValue)).viewType != 0) {
                            // Only counter values 0, 1, 2 and 5 write anything. Any other value
                            // leaves the row's setting untouched.
                            if (positionActivity.counter == 0) {
                                if (((PositionItem) items.get(intValue)).title.equals("Time")) {
                                    // Each match updates both the stored preference and the
                                    // activity's in-memory settings, so the two agree without a
                                    // reload.
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarTimePos", 0);
                                    positionActivity.settings.timePos = 0;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("Notification icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarNotificationPos", 0);
                                    positionActivity.settings.notificationPos = 0;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("System icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarSysIconPos", 0);
                                    positionActivity.settings.sysIconPos = 0;
                                }
                            } else if (positionActivity.counter == 1) {
                                if (((PositionItem) items.get(intValue)).title.equals("Time")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarTimePos", 1);
                                    positionActivity.settings.timePos = 1;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("Notification icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarNotificationPos", 1);
                                    positionActivity.settings.notificationPos = 1;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("System icon")) {
                                    AppState.sharedPreferences.edit().putInt("customStatusBarSysIconPos", 1).apply();
                                    positionActivity.settings.sysIconPos = 1;
                                }
                            } else if (positionActivity.counter == 2) {
                                if (((PositionItem) items.get(intValue)).title.equals("Time")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarTimePos", 2);
                                    positionActivity.settings.timePos = 2;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("Notification icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarNotificationPos", 2);
                                    positionActivity.settings.notificationPos = 2;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("System icon")) {
                                    AppState.sharedPreferences.edit().putInt("customStatusBarSysIconPos", 2).apply();
                                    positionActivity.settings.sysIconPos = 2;
                                }
                            } else if (positionActivity.counter == 5) {
                                if (((PositionItem) items.get(intValue)).title.equals("Time")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarTimePos", 5);
                                    positionActivity.settings.timePos = 5;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("Notification icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarNotificationPos", 5);
                                    positionActivity.settings.notificationPos = 5;
                                }
                                if (((PositionItem) items.get(intValue)).title.equals("System icon")) {
                                    AppHelpers.putInt(AppState.sharedPreferences, "customStatusBarSysIconPos", 5);
                                    positionActivity.settings.sysIconPos = 5;
                                }
                            }
                        } else if (((PositionItem) items.get(intValue)).position == 0) {
                            // Header rows change the counter only for positions 0, 1, 2 and 5. A
                            // header with any other position keeps the previous counter for the
                            // rows after it. counter lives on the activity, so rows before the
                            // first header use whatever value it already held.
                            positionActivity.counter = 0;
                        } else if (((PositionItem) items.get(intValue)).position == 1) {
                            positionActivity.counter = 1;
                        } else if (((PositionItem) items.get(intValue)).position == 2) {
                            positionActivity.counter = 2;
                        } else if (((PositionItem) items.get(intValue)).position == 5) {
                            positionActivity.counter = 5;
                        }
                        // Example: items [header 2, "Time", header 0, "System icon", "Notification
                        // icon"] store time 2, system icons 0 and notification icon 0.
                        intValue += 1;
                    }
                    // The status bar is refreshed once after the whole list is applied, not once
                    // per row.
                    CustomStatusBarActivity.refreshStatusBar();
                }
                this.dialog.dismiss();
                return;
        }
    }
}
