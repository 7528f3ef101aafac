/*
 * Tracks three grants (writing system settings, drawing over other apps and this app's
 * accessibility service) and mirrors them in three switches. updatePermissionStatus reads the
 * current grants, sets the switches, and finishes with RESULT_OK once write settings and the
 * accessibility service are both granted. It runs in onCreate and again in every onResume, which
 * picks up changes made in system settings screens. Each switch launches through its own launcher
 * registered in onCreate. If the accessibility service is off at start, a consent dialog that
 * cannot be cancelled is shown first.
 */
package com.lorvivel.statusbariconhider.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import common.ResultLauncher;
import callbacks.InterstitialBackCallback;

import results.PermissionResultCallback;

import callbacks.ResultAction;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import state.AppState;

import banner.AdBannerView;

import app.ads.AdLayoutListener;
import app.ui.listeners.CloseClickListener;

import app.ui.listeners.AccessibilitySwitchListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.CheckBoxDialogConfirmListener;
import app.ui.listeners.PermissionSwitchListener;

public class PermissionActivity extends ActivityHolder {


    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;
    public Switch writeSettingsSwitch, overlaySwitch, accessibilitySwitch ;
    /**
     * Last grant states read by updatePermissionStatus, refreshed on every call.
     */
    public boolean writeAllowed,overlayAllowed,accessibilityAllowed;

    public AdBannerView adView;
    public boolean initialized = false;

    public FirebaseAnalytics analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        // LOGGING ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Page", "Permission");
        analytics.logEvent("PageView", params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.permission_top);
        getWindow().setBackgroundDrawable(background);


        accessibilitySwitch = findViewById(R.id.accesibilitySwitch);
        writeSettingsSwitch = findViewById(R.id.modifiedSwitch);
        overlaySwitch = findViewById(R.id.overdrawSwitch);

        LinearLayout overdrawLayout = findViewById(R.id.layout_overdraw);

        // Runs before the switch listeners are attached below, so setting the first checked states
        // fires none of them. If both required grants are already present this calls finish(), but
        // the rest of onCreate still runs.
        updatePermissionStatus();


        // Same check that updatePermissionStatus makes; here it decides whether the consent dialog
        // is needed.
        if(!isAccessibilityServiceEnabled(this))
        {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.accessibility_concent);
            // Setting the window layout after setContentView stretches the dialog to the full
            // screen width, and the transparent window background lets the layout draw its own
            // shape.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // With cancelable off, back presses and touches outside the dialog do not dismiss it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox checkBox = dialog.findViewById(R.id.btnCheck);
            TextView btnDone = dialog.findViewById(R.id.txtDone);
            TextView btnCancel = dialog.findViewById(R.id.txtCancel);
            // Done gets the checkbox along with the dialog, while Cancel gets only the dialog.
            btnDone.setOnClickListener(new CheckBoxDialogConfirmListener(this,checkBox,dialog,1));
            btnCancel.setOnClickListener(new DialogActionListener(this,3,dialog));
            dialog.show();
        }

        findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this,3));


        // One launcher each for the accessibility, overlay and write-settings screens
        PermissionResultCallback accessibilityCallbacks = new PermissionResultCallback();
        // Each grant has its own ResultAction index (8, 9, 10) and its own callback object, so the
        // three launches are kept apart.
        ResultLauncher accessibilityPermissionResult =  registerForResult(new ResultAction(8),accessibilityCallbacks);

        PermissionResultCallback overlayCallbacks = new PermissionResultCallback();
        ResultLauncher overlayPermissionResult =  registerForResult(new ResultAction(9),overlayCallbacks);


        PermissionResultCallback writeSettingsCallbacks = new PermissionResultCallback();
        ResultLauncher writeSettingsPermissionResult =  registerForResult(new ResultAction(10),writeSettingsCallbacks);

        writeSettingsSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this,writeSettingsPermissionResult,0));
        overlaySwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this,overlayPermissionResult,1));
        accessibilitySwitch.setOnCheckedChangeListener(new AccessibilitySwitchListener(accessibilityPermissionResult,0));

        // Initialize Banner Ad
        final LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this,8));

        InterstitialBackCallback callback = new InterstitialBackCallback(this,true,5);

        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    public final void updatePermissionStatus()
    {
        // Before API 23 both of these grants are given at install time, so they count as allowed
        // without any query.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) writeAllowed = true;
        else
            writeAllowed = Settings.System.canWrite(this);


        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) overlayAllowed = true;
        else
            overlayAllowed = Settings.canDrawOverlays(this);

        accessibilityAllowed = isAccessibilityServiceEnabled(this);

        // Below API 23 the two switches are left as they are. setChecked notifies a switch's
        // listener only when the state really changes, so in onResume a grant gained or lost in a
        // settings screen fires that switch's listener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            writeSettingsSwitch.setChecked(writeAllowed);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            overlaySwitch.setChecked(overlayAllowed);

        accessibilitySwitch.setChecked(accessibilityAllowed);

        // Overlay permission is not part of the exit condition. Example: write granted,
        // accessibility on and overlay off still sets RESULT_OK and finishes.
        if(writeAllowed && accessibilityAllowed)
        {

            setResult(RESULT_OK);

            // finish() only schedules the close, so the calling method carries on after this
            // returns.
            finish();
        }
    }

    /**
     * Reads the secure setting listing every enabled accessibility service as flattened component
     * names joined by ':' and looks for this app's MyService. Example: "a/.X:b/.Y" splits into
     * "a/.X" and "b/.Y", each of which is unflattened and compared in turn; the first match
     * returns true.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        ComponentName expectedComponentName = new ComponentName(context, MyService.class);

        String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null setting is treated as no service being enabled.
        if (enabledServicesSetting == null)
            return false;

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(enabledServicesSetting);

        while (colonSplitter.hasNext()) {
            String componentNameString = colonSplitter.next();
            // unflattenFromString returns null for an entry with no '/', and such an entry is
            // skipped rather than compared.
            ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);

            if (enabledService != null && enabledService.equals(expectedComponentName))
                return true;
        }

        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads the grants each time the screen comes back to the foreground, such as after the
        // user returns from a system settings screen, and may finish the activity.
        updatePermissionStatus();



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // appOpenManager may be unset; when it exists, its skipNextShow flag is cleared as this
        // screen is destroyed.
        if(AppState.appOpenManager != null) {
            AppState.appOpenManager.skipNextShow = false;
        }
    }

}
