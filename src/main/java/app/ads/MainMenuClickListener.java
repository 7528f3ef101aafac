/*
 * Handles taps on the main screen's controls, with one listener class per button and the id given
 * at construction choosing the action. Ids 0 and 4 to 7 log a "Main" analytics event naming the
 * button, then open a feature activity. Id 1 shows a drop-down menu with three entries. Id 2 tries
 * to open the system UI demo mode screen. Id 3 switches the overlay service on or off, keeping the
 * state in the start label text and the shared "isStatusEffectsEnable" preference. Id 8 posts a
 * sample notification, and any other id finishes the activity.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.MainActivity;
import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import common.NotificationChannelHelper;

import app.notification.NotificationPeople;

import state.AppState;

import app.text.TextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 8 pick a branch in onClick and anything else closes the
     * activity.
     */
    public final int id;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int statusBarHeight = MainActivity.statusBarHeight;
        switch (id) {
            case 0:
                activity.getClass();
                Bundle bundle0 = new Bundle();
                bundle0.putString("Button", "Battery Bar");
                activity.firebaseAnalytics.logEvent("Main", bundle0);
                activity.startActivity(new Intent(activity, BatteryBarActivity.class));
                return;
            case 1:
                activity.getClass();
                PopupWindow popupWindow = new PopupWindow(activity);
                // Inflated without a parent, so the popup's size comes from the explicit width and
                // height set below.
                View popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_app_function, null);
                popupWindow.setFocusable(true);
                // -2 is the platform's wrap-content value, so the popup sizes itself to the
                // inflated layout in both directions.
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                popupWindow.setContentView(popupView);
                // ARGB 0 is fully transparent, so only the inflated layout's own styling is
                // visible.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                TextView txtRateUs = popupView.findViewById(R.id.txtRateUs);
                TextView txtShareApp = popupView.findViewById(R.id.txtShareApp);
                TextView txtPolicy = popupView.findViewById(R.id.txtPolicy);
                // All three entries share the same activity and popup window and differ only in
                // the index 0, 1 or 2 that their listener switches on.
                txtRateUs.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 0));
                txtShareApp.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 1));
                txtPolicy.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 2));
                // Anchored to the tapped view, so the menu opens just below the button that was
                // pressed.
                popupWindow.showAsDropDown(view);
                return;
            case 2:
                activity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "System Status Bar");
                activity.firebaseAnalytics.logEvent("Main", bundle);
                try {
                    Intent intent = new Intent();
                    // Targets an activity by explicit package and class inside the system UI
                    // package, so the launch depends on the device providing it.
                    intent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.DemoMode"));
                    intent.setFlags(65536); // FLAG_ACTIVITY_NO_ANIMATION.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // A launch failure shows the same toast as the outer handler and also
                        // prints the stack trace.
                        Toast.makeText(activity, "Device Not Supported", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Device Not Supported", Toast.LENGTH_LONG).show();
                }
                return;
            case 3:
                activity.getClass();
                Bundle bundle6 = new Bundle();
                bundle6.putString("Button", "Start");
                activity.firebaseAnalytics.logEvent("Main", bundle6);
                // The label is the on/off state: "Stop" means overlays are active and this tap
                // turns them off, "Start" means this tap turns them on.
                if (activity.startText.getText().equals("Stop")) {
                    activity.animationButton.setAnimation(R.raw.btnstart);
                    activity.animationButton.playAnimation();
                    activity.animationButton.resumeAnimation();
                    // The running service is reached through its static instance; if it is null,
                    // nothing is removed and the preference stays as it was, though the label
                    // still resets below.
                    MyService myService = MyService.instance;
                    if (myService != null) {
                        View floatingView = MyService.floatingView;
                        if (floatingView != null) {
                            ViewManager windowManager = myService.windowManager;
                            if (windowManager != null) {
                                try {
                                    // Both overlay views are removed together; an
                                    // IllegalArgumentException from a view not currently attached
                                    // is caught so the references below are still cleared.
                                    windowManager.removeView(floatingView);
                                    myService.windowManager.removeView(myService.statusBarContainer);
                                } catch (IllegalArgumentException iae) {
                                    iae.printStackTrace();
                                }
                                // Clearing the static view and the icon bar marks the overlays as
                                // gone, so a later enable starts from empty.
                                MyService.floatingView = null;
                                myService.notificationIconBar = null;
                            }
                        }

                        Toast.makeText(myService, myService.getResources().getString(R.string.app_name) + " disabled!", Toast.LENGTH_SHORT).show();
                        Log.e("disable", "Called");

                        // commit writes synchronously, so the disabled flag is stored before the
                        // label changes.
                        AppState.sharedPreferences.edit().putBoolean("isStatusEffectsEnable", false).commit();
                    }
                    activity.startText.setText("Start");
                    activity.playIcon.setImageResource(R.drawable.play_icon);
                } else if (activity.startText.getText().equals("Start") && Build.VERSION.SDK_INT >= 23) {
                    // Without the required permissions, ask for them first
                    if (!MainActivity.isAccessibilityServiceEnabled(activity) || !Settings.canDrawOverlays(activity) || !Settings.canDrawOverlays(activity)) {
                        // Without the accessibility service or overlay permission,
                        // PermissionActivity is opened for a result with request code 101, and the
                        // overlays are not started here.
                        activity.startActivityForResult(new Intent(activity, PermissionActivity.class), 101);
                    } else if (MyService.instance != null) {
                        // The enabled flag is stored before initializeOverlays runs, and this
                        // branch only acts when the service instance exists.
                        AppState.sharedPreferences.edit().putBoolean("isStatusEffectsEnable", true).commit();
                        MyService.instance.initializeOverlays();
                        Toast.makeText(activity, activity.getResources().getString(R.string.app_name) + " enabled!", Toast.LENGTH_SHORT).show();
                    }
                    // The label flips to "Stop" whichever branch ran above, even if the permission
                    // screen was opened or no service instance existed; below API 23 this whole
                    // branch is skipped and the tap does nothing.
                    activity.startText.setText("Stop");
                    activity.animationButton.setAnimation(R.raw.btnstopp);
                    activity.animationButton.playAnimation();
                    activity.animationButton.resumeAnimation();
                    activity.playIcon.setImageResource(R.drawable.stop_icon);
                }
                return;
            case 4:
                activity.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Indicators");
                activity.firebaseAnalytics.logEvent("Main", bundle2);
                activity.startActivity(new Intent(activity, IndicatorActivity.class));
                return;
            case 5:
                activity.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Ticker Text");
                activity.firebaseAnalytics.logEvent("Main", bundle3);
                activity.startActivity(new Intent(activity, TickerTextActivity.class));
                return;
            case 6:
                activity.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Status Bar");
                activity.firebaseAnalytics.logEvent("Main", bundle4);
                activity.startActivity(new Intent(activity, CustomStatusBarActivity.class));
                return;
            case 7:
                activity.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Gestures");
                activity.firebaseAnalytics.logEvent("Main", bundle5);
                activity.startActivity(new Intent(activity, GestureActivity.class));
                return;
            case 8:
                // Posts a sample notification
                int notificationId = 1;
                String channelId = "tutorialspoint_01";
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = NotificationChannelHelper.createChannel();
                    NotificationChannelHelper.setDescription(notificationChannel);
                    NotificationChannelHelper.enableLights(notificationChannel);
                    NotificationChannelHelper.setLightColor(notificationChannel);
                    // Pattern values are milliseconds: wait 0, vibrate 1000, pause 500, vibrate
                    // 1000.
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                    NotificationChannelHelper.enableVibration(notificationChannel);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                ArrayList mActions = new ArrayList<>();
                ArrayList mPersonList = new ArrayList<>();
                ArrayList mInvisibleActions = new ArrayList<>();
                // Used as a template whose fields are copied into the builder below; only its
                // time, icon, ticker, flags and defaults are set here.
                Notification notification1 = new Notification();
                notification1.when = System.currentTimeMillis();
                notification1.audioStreamType = -1;
                ArrayList mPeopleToAdd = new ArrayList<>();
                List people = mPeopleToAdd;
                // With FLAG_SHOW_LIGHTS also set below, flags become 16 | 1 = 17; then 17 & 16 =
                // 16 gives auto-cancel true, while 17 & 2, 17 & 8 and 17 & 128 are 0, so ongoing,
                // only-alert-once and full-screen are false.
                notification1.flags |= 16; // FLAG_AUTO_CANCEL.
                notification1.defaults = -1; // DEFAULT_ALL.
                notification1.flags |= 1; // FLAG_SHOW_LIGHTS.
                notification1.when = System.currentTimeMillis();
                notification1.icon = R.mipmap.ic_launcher;
                notification1.tickerText = TextHelper.limitLength("Tutorialspoint");
                CharSequence contentTitle = TextHelper.limitLength("sample notification");
                CharSequence contentText = TextHelper.limitLength("Let's try to run your application. I assume you have connected your actual Android Mobile device with your computer. ");
                CharSequence contentInfo = TextHelper.limitLength("Information");
                new ArrayList<>();
                Bundle mExtraNotificationBuilderData = new Bundle();
                // From API 26 the builder must name a channel, so it uses the channel id set up
                // above; older versions use the channel-less constructor.
                Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(activity, channelId) : new Notification.Builder(activity);
                builder.setWhen(notification1.when).setSmallIcon(notification1.icon, notification1.iconLevel).setContent(notification1.contentView).setTicker(notification1.tickerText, null).setVibrate(notification1.vibrate).setLights(notification1.ledARGB, notification1.ledOnMS, notification1.ledOffMS).setOngoing((notification1.flags & 2) != 0).setOnlyAlertOnce((notification1.flags & 8) != 0).setAutoCancel((notification1.flags & 16) != 0).setDefaults(notification1.defaults).setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo).setContentIntent(null).setDeleteIntent(notification1.deleteIntent).setFullScreenIntent(null, (notification1.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
                // The Icon overload of setLargeIcon exists only from API 23, so older versions use
                // the Bitmap overload.
                if (Build.VERSION.SDK_INT < 23) {
                    builder.setLargeIcon((Bitmap) null);
                } else {
                    builder.setLargeIcon((Icon) null);
                }
                builder.setSubText(null).setUsesChronometer(false).setPriority(0);
                Iterator it = mActions.iterator();
                if (it.hasNext()) {
                    AppHelpers.ignore(it.next());
                    throw null;
                }
                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(null);
                builder.setSortKey(null);
                builder.setGroupSummary(false);
                builder.setCategory(null);
                builder.setColor(Notification.COLOR_DEFAULT);
                builder.setVisibility(Notification.VISIBILITY_PRIVATE);
                builder.setPublicVersion(null);
                builder.setSound(notification1.sound, notification1.audioAttributes);
                if (Build.VERSION.SDK_INT < 28) {
                    // Below API 28 the person list is derived through NotificationPeople from both
                    // lists; from 28 on, people stays the plain mPeopleToAdd list.
                    people = NotificationPeople.combine(NotificationPeople.fromPersons(mPersonList), mPeopleToAdd);
                }
                // Each entry is passed to addPerson as a String, so the combined list must hold
                // strings.
                if (people != null && !people.isEmpty()) {
                    for (String person : (List<String>) people) {
                        builder.addPerson(person);
                    }
                }
                Bundle extras;
                // Extras are built only when invisible actions exist; otherwise extras is null and
                // that null is what setExtras receives on API 24 and later.
                if (mInvisibleActions.size() > 0) {
                    extras = new Bundle();
                    String str = "android.car.EXTENSIONS";
                    Bundle bundle10 = extras.getBundle(str);
                    if (bundle10 == null) {
                        bundle10 = new Bundle();
                    }
                    Bundle bundle12 = new Bundle(bundle10);
                    Bundle bundle13 = new Bundle();
                    if (mInvisibleActions.size() > 0) {
                        Integer.toString(0);
                        AppHelpers.ignore(mInvisibleActions.get(0));
                        new Bundle();
                        throw null;
                    }
                    // The same invisible_actions bundle goes into both the original car-extensions
                    // bundle and its copy, so extras and mExtraNotificationBuilderData carry
                    // matching content.
                    bundle10.putBundle("invisible_actions", bundle13);
                    bundle12.putBundle("invisible_actions", bundle13);
                    extras.putBundle(str, bundle10);
                    mExtraNotificationBuilderData.putBundle(str, bundle12);
                } else {
                    extras = null;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    builder.setExtras(extras);
                    builder.setRemoteInputHistory((CharSequence[]) null);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
                    builder.setSettingsText(null);
                    builder.setShortcutId(null);
                    builder.setTimeoutAfter(0L);
                    builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
                    // From API 26, sound, defaults, lights and vibration come from the channel, so
                    // with a non-empty channel id they are cleared on the builder and the channel
                    // settings set up above apply.
                    if (!TextUtils.isEmpty(channelId)) {
                        builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                    }
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    Iterator it4 = mPersonList.iterator();
                    if (it4.hasNext()) {
                        AppHelpers.ignore(it4.next());
                        throw null;
                    }
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    builder.setAllowSystemGeneratedContextualActions(true);
                    builder.setBubbleMetadata(null);
                }
                // Together these conditions mean below API 24, where the builder gets
                // mExtraNotificationBuilderData instead of extras.
                if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT < 24) {
                    builder.setExtras(mExtraNotificationBuilderData);
                }
                // The fixed id 1 makes each tap replace the previous sample notification instead
                // of adding another.
                notificationManager.notify(notificationId, builder.build());
                return;
            default:
                // Any id outside 0 to 8 closes the main activity.
                activity.finish();
                return;
        }
    }
}
