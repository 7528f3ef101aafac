/*
 * Tests of the main screen's Start/Stop button and of the permission screen it falls back to,
 * checked through MyService's overlay windows and the "isStatusEffectsEnable" preference.
 * Permissions are simulated with Robolectric: overlay drawing through ShadowSettings,
 * write-settings through the AppOps mode, and accessibility and notification access through
 * Settings.Secure strings. In tests that expect overlays, grantAllAndRunService() runs before
 * openMain(), so a running service exists when the button is pressed. reset() clears the MyService
 * and AppState statics between tests.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import state.AppState;

/** The main screen's Start/Stop button, the overlay windows of MyService, and the permission screen. */
@RunWith(RobolectricTestRunner.class)
public class StartStopJobTest {
    /**
     * Application context; Settings.Secure writes and shadow settings made through it apply to the
     * whole test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MyService.instance = null;
        MyService.floatingView = null;
        AppState.sharedPreferences = null;
        AppState.appOpenManager = null;
    }

    /** The app's path: the splash, then the main screen it opens. */
    private static ActivityController<MainActivity> openMain() throws Exception {
        // Unlike StartJobTest's helper, this builds MainActivity from the splash's started intent
        // and returns the controller, so tests can pause and resume the screen.
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return main;
    }

    private void setWriteSettings(boolean allowed) {
        // Write-settings is looked up in AppOps for this uid and package; MODE_ERRORED stands for
        // a denied grant.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void enableAccessibility() {
        // The enabled-services value names the component as package/ClassName, and
        // ACCESSIBILITY_ENABLED set to 1 turns accessibility on.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + MyService.class.getName());
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
    }

    /** All permissions granted; the system binds the enabled service, and its first event makes it MyService.instance. */
    private MyService grantAllAndRunService() {
        ShadowSettings.setCanDrawOverlays(true);
        setWriteSettings(true);
        enableAccessibility();
        MyService service = Robolectric.setupService(MyService.class);
        // The event carries only a type, no package name.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        return service;
    }

    /** The windows added through the service's WindowManager. */
    private static List<View> windows(MyService service) {
        // Reads the views recorded by the window manager the service context returns. contains()
        // checks assume the overlays were added through this same manager.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static String label(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txtStartBtn)).getText().toString();
    }

    @Test
    public void startWithPermissionsAddsTheOverlayAndStopRemovesIt() throws Exception {
        MyService service = grantAllAndRunService();
        MainActivity main = openMain().get();
        assertEquals("Start", label(main));
        View start = main.findViewById(R.id.btnStart);

        // With every permission granted, the first press must add both the bar view and the
        // service's statusBarContainer strip as windows, set the effects key, and switch the
        // button to "Stop" with the stop icon.
        start.performClick();

        View bar = MyService.floatingView;
        View strip = service.statusBarContainer;
        assertNotNull(bar);
        assertTrue(windows(service).contains(bar));
        assertTrue(windows(service).contains(strip));
        assertTrue(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false));
        assertEquals("Stop", label(main));
        assertEquals(R.drawable.stop_icon, shadowOf(main.playIcon.getDrawable()).getCreatedFromResId());

        // A second press on the same button must remove both windows, clear the key and restore
        // "Start".
        start.performClick();

        assertFalse(windows(service).contains(bar));
        assertFalse(windows(service).contains(strip));
        assertFalse(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", true));
        assertEquals("Start", label(main));
    }

    @Test
    public void startWithoutPermissionsOpensThePermissionScreenWhichReturnsOkOnceGranted() throws Exception {
        // Denying write-settings alone is enough to send the press to PermissionActivity with
        // request code 101, leaving the effects key off.
        setWriteSettings(false);
        MainActivity main = openMain().get();
        main.findViewById(R.id.btnStart).performClick();

        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(101, request.requestCode);
        assertFalse(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false));

        ActivityController<PermissionActivity> screen =
                Robolectric.buildActivity(PermissionActivity.class, request.intent).setup();
        PermissionActivity permission = screen.get();
        assertFalse(permission.isFinishing());
        ((Switch) permission.findViewById(R.id.modifiedSwitch)).setChecked(true);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", shadowOf(permission).getNextStartedActivity().getAction());
        assertTrue(AppState.appOpenManager.skipNextShow);

        // Back from the system screens: accessibility alone is not enough; with write-settings too it is
        // (overlay is not required).
        enableAccessibility();
        // Each pause and resume stands in for a return from a system screen. With only
        // accessibility the screen stays open; once write-settings is granted too it finishes with
        // RESULT_OK, although overlay drawing was never granted here.
        screen.pause().resume();
        assertFalse(permission.isFinishing());
        setWriteSettings(true);
        screen.pause().resume();
        assertTrue(permission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());

        // Delivering that RESULT_OK to MainActivity for request 101 must turn the effects key on.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false));
    }

    @Test
    public void resumeShowsStopAndRebuildsTheOverlayWhenTheCustomBarIsOn() throws Exception {
        MyService service = grantAllAndRunService();
        ActivityController<MainActivity> main = openMain();
        // Both keys on, notification access listed and an unplugged battery state together form
        // the setting in which a resume is expected to rebuild the overlay.
        AppState.sharedPreferences.edit().putBoolean("isStatusEffectsEnable", true)
                .putBoolean("customStatusBarEnable", true).commit();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + MyService.class.getPackage().getName() + ".NotificationServices");
        // Sticky, so a receiver registered later in the test still gets this state immediately.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0));

        // A pause and resume alone must bring back the "Stop" label and the bar window.
        main.pause().resume();

        assertEquals("Stop", label(main.get()));
        assertTrue(windows(service).contains(MyService.floatingView));
    }

    @Test
    public void unbindingTheServiceTurnsTheCustomBarOff() throws Exception {
        MainActivity main = openMain().get();
        AppState.sharedPreferences.edit().putBoolean("customStatusBarEnable", true).commit();

        // A fresh service that is bound and then unbound, without ever receiving an event, must
        // still turn the custom bar key off.
        Robolectric.buildService(MyService.class).create().bind().unbind();

        // The fallback is true, so the assertion passes only if false was actually written.
        assertFalse(main.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE).getBoolean("customStatusBarEnable", true));
    }
}
