/*
 * One click handler shared by the battery bar, gesture, indicator, permission and ticker text
 * screens and by the ticker overlay. action picks a branch, and host and target are cast to the
 * types that branch needs. Branches 0, 1, 2 and 4 write default values into
 * AppState.sharedPreferences, read them back into the screen's widgets and then dismiss the Dialog
 * in target. Branch 3 only dismisses and finishes. The default branch treats host as a
 * TickerNotifier and target as the tapped StatusBarNotification. A host or target of the wrong
 * type throws ClassCastException at the cast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;

import state.AppState;

import ticker.TickerEndedListener;
import settings.TickerTextSettings;
import handler.TickerEndedHandler;
import ticker.TickerNotifier;

import java.text.DecimalFormat;

/**
 * Click handler shared by several screens; {@code action} selects which reset, close or open step runs.
 */
public final class DialogActionListener implements View.OnClickListener {

    /**
     * A Dialog for actions 0 to 4 and a StatusBarNotification for any other action.
     */
    public final Object target;
    /**
     * The screen activity for actions 0 to 4 and a TickerNotifier for any other action.
     */
    public final Object host;
    public final int action;
    /**
     * The parameter order (host, action, target) differs from the order the fields are declared
     * in.
     */
    public DialogActionListener(Object activity, int action, Object dialog) {
        this.action=action;
        this.host=activity;
        this.target=dialog;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Resets every battery bar setting. Each key is passed to AppHelpers with its reset
                // value, and the matching widget is then refreshed from the stored preferences
                // rather than from the constant.
                BatteryBarActivity activity=(BatteryBarActivity) host;
                Dialog dialog=(Dialog) target;
                activity.applyIndicatorLimits();
                AppHelpers.putInt(AppState.sharedPreferences, "batteryIndicatorHeight", 10);
                activity.heightSeekBar.setProgress(AppState.sharedPreferences.getInt("batteryIndicatorHeight", 0));
                activity.heightText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryIndicatorHeight", 0)));
                AppHelpers.putBoolean(AppState.sharedPreferences, "batteryIndicatorEnable", false);
                activity.batteryBarSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryIndicatorEnable", false));
                AppHelpers.putInt(AppState.sharedPreferences, "batteryIndicatorOffset", 0);
                activity.offsetSeekBar.setProgress(AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0));
                activity.offsetText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0)));
                AppHelpers.putInt(AppState.sharedPreferences, "batteryAlignmentSelected", R.id.alignLeft);
                activity.alignmentGroup.check(AppState.sharedPreferences.getInt("batteryAlignmentSelected", R.id.alignLeft));
                AppHelpers.putBoolean(AppState.sharedPreferences, "batteryAnimateWhileCharge", false);
                activity.animatedSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryAnimateWhileCharge", false));
                AppHelpers.putInt(AppState.sharedPreferences, "batteryColor", -14897016);
                activity.iconImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryColor", -14897016)));
                AppHelpers.putBoolean(AppState.sharedPreferences, "batteryLowHighColorEnable", false);
                activity.highLowColorSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryLowHighColorEnable", false));
                AppHelpers.putInt(AppState.sharedPreferences, "batteryLowValue", 30);
                AppHelpers.putInt(AppState.sharedPreferences, "batteryHighValue", 70);
                // Both bounds are stored before the slider is set, so it receives the pair 30 and
                // 70 in a single call.
                activity.rangeSlider.setProgress(AppState.sharedPreferences.getInt("batteryLowValue", 30), AppState.sharedPreferences.getInt("batteryHighValue", 70));
                activity.lowText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryLowValue", 30)));
                activity.highText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryHighValue", 70)));
                AppHelpers.putInt(AppState.sharedPreferences, "batteryLowValueColor", -65536);
                AppHelpers.putInt(AppState.sharedPreferences, "batteryHighValueColor", -16531382);
                activity.lowColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryLowValueColor", -65536)));
                activity.highColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryHighValueColor", -16531382)));
                // Called once, after every key is stored, not once per key.
                BatteryBarActivity.notifyService();
                dialog.dismiss();
                break;
            case 1:
                GestureActivity activity1=(GestureActivity) host;
                Dialog dialog1=(Dialog) target;
                // Each key is its own edit().commit(), a synchronous disk write, so this reset
                // makes eleven writes in a row on the click thread.
                AppState.sharedPreferences.edit().putBoolean("isDragToBrightness", false).commit();
                AppState.sharedPreferences.edit().putBoolean("isVibrateWhileGesture", false).commit();
                AppState.sharedPreferences.edit().putBoolean("isGestureEnable", false).commit();
                AppState.sharedPreferences.edit().putInt("doubleTapOperation", 0).commit();
                AppState.sharedPreferences.edit().putInt("singleTapOperation", 0).commit();
                AppState.sharedPreferences.edit().putInt("swipeRightOperation", 0).commit();
                AppState.sharedPreferences.edit().putInt("swipeLeftOperation", 0).commit();
                AppState.sharedPreferences.edit().putString("selectedSingleTapName", "Disabled").commit();
                AppState.sharedPreferences.edit().putString("selectedDoubleTapName", "Disabled").commit();
                AppState.sharedPreferences.edit().putString("selectedSwipeRightName", "Disabled").commit();
                AppState.sharedPreferences.edit().putString("selectedSwipeLeftName", "Disabled").commit();
                // Each gesture slot shows its text label and hides its icon image, with the label
                // set to "Disable".
                activity1.singleTapText.setVisibility(View.VISIBLE);
                activity1.doubleTapText.setVisibility(View.VISIBLE);
                activity1.swipeRightText.setVisibility(View.VISIBLE);
                activity1.swipeLeftText.setVisibility(View.VISIBLE);
                activity1.singleTapImage.setVisibility(View.GONE);
                activity1.doubleTapImage.setVisibility(View.GONE);
                activity1.swipeRightImage.setVisibility(View.GONE);
                activity1.swipeLeftImage.setVisibility(View.GONE);
                activity1.singleTapText.setText("Disable");
                activity1.doubleTapText.setText("Disable");
                activity1.swipeRightText.setText("Disable");
                activity1.swipeLeftText.setText("Disable");
                // The switches are read back after the commits above, so they show false.
                activity1.brightnessSwitch.setChecked(AppState.sharedPreferences.getBoolean("isDragToBrightness", false));
                activity1.vibrateSwitch.setChecked(AppState.sharedPreferences.getBoolean("isVibrateWhileGesture", false));
                activity1.gestureSwitch.setChecked(AppState.sharedPreferences.getBoolean("isGestureEnable", false));
                dialog1.dismiss();
                break;
            case 2:
                IndicatorActivity activity2=(IndicatorActivity) host;
                Dialog dialog2=(Dialog) target;
                AppHelpers.putBoolean(AppState.sharedPreferences, "sliderIndicatorEnable", false);
                AppHelpers.putBoolean(AppState.sharedPreferences, "enableToggleIndicator", false);
                AppHelpers.putInt(AppState.sharedPreferences, "sliderIndicatorStyle", 0);
                AppHelpers.putInt(AppState.sharedPreferences, "indicatorIconColor", Color.WHITE);
                AppHelpers.putInt(AppState.sharedPreferences, "indicatorBackgroundColor", Color.BLACK);
                // The style name goes through edit().apply() directly, not AppHelpers. The label
                // on the next line is set from the literal, not read back.
                AppState.sharedPreferences.edit().putString("indicatorStyleName", "Rhombus").apply();
                activity2.styleName.setText("Rhombus");
                activity2.indicatorSwitch.setChecked(AppState.sharedPreferences.getBoolean("sliderIndicatorEnable", false));
                activity2.toggleSwitch.setChecked(AppState.sharedPreferences.getBoolean("enableToggleIndicator", false));
                activity2.iconImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("indicatorIconColor", Color.WHITE)));
                activity2.backgroundImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("indicatorBackgroundColor", Color.BLACK)));
                dialog2.dismiss();
                break;
            case 3:
                // No preferences are touched here; the dialog is dismissed before the activity
                // finishes.
                PermissionActivity activity3=(PermissionActivity) host;
                Dialog dialog3=(Dialog) target;
                dialog3.dismiss();
                activity3.finish();
                break;
            case 4:
                TickerTextActivity activity4=(TickerTextActivity) host;
                Dialog dialog4=(Dialog) target;
                AppHelpers.putBoolean(AppState.sharedPreferences, "enableTickerText", false);
                AppHelpers.putBoolean(AppState.sharedPreferences, "isDisplayUnderBar", false);
                AppHelpers.putInt(AppState.sharedPreferences, "tickerTextStyle", 0);
                AppState.sharedPreferences.edit().putString("tickerSelectedTextStyle", "Rotate up").apply();
                AppHelpers.putInt(AppState.sharedPreferences, "tickerTextColor", 0);
                AppHelpers.putInt(AppState.sharedPreferences, "tickerAnimationSpeed", 900);
                activity4.speedSeekBar.setProgress(AppState.sharedPreferences.getInt("tickerAnimationSpeed", 900));
                // The cast applies to the int before the division, so this is float division. For
                // example, 900 gives 0.9f, which the "#.##" pattern below prints as ".9" because
                // the pattern sets no minimum integer digit, so the label reads ".9 Sec".
                float displayValue = (float)
                        AppState.sharedPreferences.getInt("tickerAnimationSpeed", 900)/1000 ;
                AppHelpers.putInt(AppState.sharedPreferences, "tickerTextMaxLine", 1);
                // Both the line count and the checked radio id are reset, but only the count is
                // shown in maxLineText.
                AppHelpers.putInt(AppState.sharedPreferences, "selectedRadioMaxLine", R.id.oneLine);
                activity4.maxLineText.setText(String.valueOf(AppState.sharedPreferences.getInt("tickerTextMaxLine", 1)));
                activity4.speedText.setText(new DecimalFormat("#.##").format(displayValue) + " Sec");
                activity4.textColorText.setText("Use Custom Color");
                AppHelpers.putInt(AppState.sharedPreferences, "tickerAccentColor", Color.WHITE);
                activity4.backgroundIcon.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("tickerAccentColor", Color.WHITE)));
                AppHelpers.putInt(AppState.sharedPreferences, "tickerBackgroundColor", Color.BLACK);
                activity4.imgIcon.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("tickerBackgroundColor", Color.BLACK)));
                activity4.animationNameText.setText(AppState.sharedPreferences.getString("tickerSelectedTextStyle", "Rotate up"));
                activity4.enableSwitch.setChecked(AppState.sharedPreferences.getBoolean("enableTickerText", false));
                activity4.displayUnderBarSwitch.setChecked(AppState.sharedPreferences.getBoolean("isDisplayUnderBar", false));
                dialog4.dismiss();
                break;
            default:
                TickerNotifier tickerNotifier=(TickerNotifier) host;
                StatusBarNotification statusBarNotification=(StatusBarNotification) target;
                // When tapToOpen is off, the tap does nothing.
                if (((TickerTextSettings) tickerNotifier.settings).tapToOpen) {
                    try {
                        // getLaunchIntentForPackage returns null for a package with no launchable
                        // activity. setFlags then throws NullPointerException, which the catch
                        // below turns into the toast.
                        Intent intent = ((PackageManager) tickerNotifier.mPackageManager).getLaunchIntentForPackage(statusBarNotification.getPackageName());
                        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a
                        // Context that is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((Context) tickerNotifier.mContext).startActivity(intent);

                        // Close the ticker currently shown and move on to the next one.
                        TickerViewGroup holder = (TickerViewGroup) tickerNotifier.tickerViewGroup;
                        // If no ticker view is attached, or it has no end listener, the app still
                        // opens but the ticker queue does not advance.
                        if (holder != null) {
                            TickerEndedListener endedListener = holder.tickerEndedListener;
                            if (endedListener != null) {
                                TickerNotifier endedNotifier = (TickerNotifier) ((TickerEndedHandler) endedListener).notifier;
                                ((RelativeLayout) endedNotifier.mycontainer).removeAllViews();
                                endedNotifier.tickerViewGroup = null;
                                endedNotifier.showNextTicker();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText((Context) tickerNotifier.mContext, "something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
