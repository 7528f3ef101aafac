/*
 * Sends the user to one of two system permission screens for this app when a switch turns on,
 * picked by the action fixed at construction. Action 0 opens the modify-system-settings screen,
 * and any other action opens the draw-over-other-apps screen. Both go through the shared result
 * launcher after flagging the app-open manager. Turning a switch off does nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;

import common.ResultLauncher;

import state.AppState;

public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final PermissionActivity activity;
    public final ResultLauncher launcher;

    public PermissionSwitchListener(PermissionActivity permissionActivity, ResultLauncher resultLauncher, int action) {
        this.action = action;
        this.activity = permissionActivity;
        this.launcher = resultLauncher;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                 PermissionActivity permissionActivity = this.activity;
                 permissionActivity.getClass();
                 if (isChecked) {
                     AppOpenManager appOpenManager = AppState.appOpenManager;
                     if (appOpenManager != null) {
                         // The flag is set before launching. If no manager exists, the launch
                         // still goes ahead.
                         appOpenManager.skipNextShow = true;
                     }
                     Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                     // The "package:" URI points the settings screen at this app's own entry
                     // rather than at a list of all apps.
                     intent.setData(Uri.parse("package:" + permissionActivity.getPackageName()));
                     this.launcher.launch(intent);
                     return;
                 }
                 return;
            default:
                 PermissionActivity permissionActivity2 = this.activity;
                 permissionActivity2.getClass();
                 if (isChecked) {
                     AppOpenManager appOpenManager2 = AppState.appOpenManager;
                     if (appOpenManager2 != null) {
                         appOpenManager2.skipNextShow = true;
                     }
                     // This uses the same launcher as action 0, so results from both screens come
                     // back through one ResultLauncher.
                     this.launcher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + permissionActivity2.getPackageName())));
                     return;
                 }
                 return;
        }
    }
}
