/*
 * Serves several unrelated roles through one set of Object-typed fields, whose meaning depends on
 * which constructor filled them or how callers set them. Built from a Context and WindowManager,
 * it shows queued status bar notifications one at a time as a ticker overlay. Each tap on the
 * current ticker dismisses it and dequeues the next, and the overlay window is detached once the
 * queue is empty. Other instances act as checked builders for application, device and process
 * records. Built from seven Providers, it assembles an EventUploader on each get(). Built from a
 * ConfigSource, it reads cached settings and holds the current ones in an AtomicReference.
 */
package ticker;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import common.AppHelpers;
import androidx.work.impl.WorkDatabase;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;

import report.AppGlobals;
import report.ApplicationInfo;
import report.ApplicationInfoBase;
import report.DeviceDetails;
import report.ExitInfo;
import report.LogFiles;
import report.ProcessDetails;
import report.ProcessState;
import report.SessionInfo;
import report.SettingsDefaults;

import backends.BackendRegistry;
import clocks.Clocks;
import collection.DataCollectionGate;
import eventclock.EventClockProvider;
import factory.Factory;
import foreground.ForegroundHandler;
import persistence.EventStore;
import persistence.HealthStore;
import provider.Provider;
import scheduling.SchedulerProvider;
import synchronization.SynchronizationGuard;
import time.TimeSource;
import upload.EventUploader;
import upload.UploadScheduler;
import uptimeclock.UptimeClockProvider;

import settings.TickerTextSettings;

import settingscache.ConfigSource;
import ids.IdGenerator;
import lookup.Lookup;
import tasks.TaskExecutor;
import timing.Clock;
import settingscache.CachedSettings;
import settingscache.SettingsParser;
import settingscache.Logger;
import placeholders.Empty;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Factory is met through get(), which casts every field to Provider, so it works only on an
 * instance from the Provider constructor.
 */
public final class TickerNotifier implements Factory {

    /**
     * Each slot is reinterpreted per role. For example, mContext holds a Context for the overlay,
     * a Provider for the factory, the gmpAppId String for application info and the arch Integer
     * for device details. A method works only on an instance whose fields hold the types it casts
     * to.
     */
    public Object windowManager;
    public Object mContext;
    public Object notificationList;
    public Object mycontainer;
    public Object tickerViewGroup;
    public Object tickerTextSettings;
    public Object TAG;
    public Object mPackageManager;
    public Object clock;
    public TickerTextSettings settings;
    /**
     * FIFO queue of notifications waiting to be shown: showNextTicker takes and removes index 0,
     * so callers append to the end.
     */
    public ArrayList<StatusBarNotification> pending;

    /**
     * Overlay constructor for showNextTicker. The queue starts empty. settings stays
     * null here and must be assigned before the first showNextTicker call, which reads it
     * unconditionally.
     */
    public TickerNotifier(Context mContext, WindowManager windowManager) {
        TAG = TickerNotifier.class.getSimpleName();
        pending = new ArrayList<>();
        // These two are the fields showNextTicker casts back to Context and WindowManager, so the
        // overlay role depends on this constructor.
        this.mContext = mContext;
        this.windowManager = windowManager;
        mPackageManager = mContext.getPackageManager();
    }

    public TickerNotifier(Provider contextProvider, Provider backendRegistryProvider, Provider eventStoreProvider,
                          SchedulerProvider schedulerProvider, Provider executorProvider, Provider guardProvider,
                          Provider healthStoreProvider) {
        // The clock providers come from global holders rather than parameters and land in TAG and
        // tickerViewGroup, which get() reads as the event-time and uptime TimeSource providers.
        EventClockProvider eventClock = AppGlobals.eventClock;
        UptimeClockProvider uptimeClock = Clocks.uptime;
        this.mContext = contextProvider;
        this.tickerTextSettings = backendRegistryProvider;
        this.mPackageManager = eventStoreProvider;
        this.clock = schedulerProvider;
        this.mycontainer = executorProvider;
        this.notificationList = guardProvider;
        TAG = eventClock;
        tickerViewGroup = uptimeClock;
        this.windowManager = healthStoreProvider;
    }

    public TickerNotifier(Context context, Lookup lookup, TaskExecutor taskExecutor,
                          ForegroundHandler foregroundHandler, WorkDatabase workDatabase, String name) {
        windowManager = new ids.RuntimeExtras(9);
        // Keeps the application context rather than the passed one, so the stored reference does
        // not pin a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        this.clock = taskExecutor;
        this.mPackageManager = foregroundHandler;
        this.mycontainer = lookup;
        this.notificationList = workDatabase;
        this.TAG = name;
    }

    public TickerNotifier(Context context, ConfigSource configSource, Clock clock, SettingsParser settingsParser,
                          SettingsParser cacheStore, IdGenerator idGenerator, DataCollectionGate dataCollectionGate) {
        // tickerViewGroup becomes the settings holder read by getSettings. It is seeded below with
        // defaults built from the clock, so getSettings has a value before anything else is
        // stored.
        tickerViewGroup = new AtomicReference<>();
        windowManager = new AtomicReference<>(new Empty());
        this.mContext = context;
        this.tickerTextSettings = configSource;
        this.clock = clock;
        this.mPackageManager = settingsParser;
        this.mycontainer = cacheStore;
        this.notificationList = idGenerator;
        this.TAG = dataCollectionGate;
        ((AtomicReference) tickerViewGroup).set(SettingsDefaults.create(clock));
    }

    public TickerNotifier(ApplicationInfoBase infoBase) {
        // The cast requires the concrete ApplicationInfo; any other ApplicationInfoBase subtype
        // throws ClassCastException here.
        ApplicationInfo applicationInfo = (ApplicationInfo) infoBase;
        // Each property goes into the slot buildApplicationInfo reads back and passes on in the
        // same position, so a copy can be changed field by field and rebuilt.
        TAG = applicationInfo.sdkVersion;
        mContext = applicationInfo.gmpAppId;
        tickerTextSettings = applicationInfo.platform;
        mPackageManager = applicationInfo.installationUuid;
        clock = applicationInfo.buildVersion;
        mycontainer = applicationInfo.displayVersion;
        notificationList = applicationInfo.session;
        tickerViewGroup = applicationInfo.logFiles;
        windowManager = applicationInfo.exitInfo;
    }

    // Black on light backgrounds, white on dark ones.
    public static int contrastColor(int color) {
        // Weighted luminance 0.299R + 0.587G + 0.114B decides the text color. Pure green gives
        // 149.7, so 1 - 149.7/255 = 0.413 < 0.5 and the result is black. Pure blue gives 29.07,
        // leaving 0.886 and white.
        double red = Color.red(color) * 0.299;
        double redGreen = Color.green(color) * 0.587 + red;
        if (1.0 - (Color.blue(color) * 0.114 + redGreen) / 255.0 < 0.5) {
            return Color.BLACK;
        }
        return Color.WHITE;
    }

    /**
     * Each call shows at most one notification. The tap listener set below calls back into this
     * method to move on to the next one or to tear the overlay down.
     */
    public final void showNextTicker() {
        if (!pending.isEmpty()) {
            // The container is inflated once and reused. When the queue drains it is only detached
            // from the window, so later calls re-attach the same view.
            if (mycontainer == null)
                mycontainer = (RelativeLayout) LayoutInflater.from((Context) mContext).inflate(R.layout.tickerviewlayout, null);

            // Layout for the ticker row inside the container: full width and exactly one status
            // bar height tall.
            RelativeLayout.LayoutParams mParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyService.statusBarHeightPx);
            mParams.setMargins(0, 0, 0, 0);

            WindowManager.LayoutParams mLayoutParams;
            // Under the bar, the window's y offset comes from the stored customStatusBarHeight
            // preference, falling back to the measured status bar height, so the strip sits just
            // below the bar. Otherwise y is 0 and the strip occupies the bar's own area at the
            // top.
            if (settings.displayUnderBar) {
                mLayoutParams = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        MyService.statusBarHeightPx,
                        0,
                        state.AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx),
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                        PixelFormat.TRANSLUCENT);
                mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                // addView throws IllegalStateException when the container is already attached, as
                // when the tap listener shows the next ticker. Swallowing it lets the new row be
                // added to the window that is already up.
                try {
                    Log.e("VIEW added", "UNDER statusBar");
                    ((WindowManager) windowManager).addView((RelativeLayout) mycontainer, mLayoutParams);
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }

            }
            else {
                mLayoutParams = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        MyService.statusBarHeightPx,
                        0,
                        0,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                        PixelFormat.TRANSLUCENT);
                mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                try {
                    Log.e("VIEW added", "outside statusBar");
                    ((WindowManager) windowManager).addView((RelativeLayout) mycontainer, mLayoutParams);
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
            // Dequeued before the view is built, so the re-entrant call from the tap listener sees
            // the shortened queue and stops once it is empty.
            final StatusBarNotification mStatusBarNotification =
                    pending.get(0);
            pending.remove(0);

            // A fresh TickerViewGroup is made per notification; the tap listener removes the
            // previous one from the container before this runs again.
            tickerViewGroup = new TickerViewGroup((Context) mContext);
            ((TickerViewGroup) tickerViewGroup).setLayoutParams(mParams);
            ((TickerViewGroup) tickerViewGroup).setVisibility(View.VISIBLE);
            ((TickerViewGroup) tickerViewGroup).setTickerAnimationTime(settings.animationSpeed);
            ((TickerViewGroup) tickerViewGroup).setMaxTickerLine(settings.maxLine);
            ((TickerViewGroup) tickerViewGroup).setAnimationStyle(settings.style);


            // Notification.getSmallIcon exists only from API 23, so older devices show no app
            // icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ((TickerViewGroup) tickerViewGroup).setAppIcon
                        (mStatusBarNotification.getNotification().getSmallIcon().loadDrawable((Context) mContext));

            // backgroundMode picks the palette. 0 uses the colors from settings. 1 uses the shared
            // current app color with a contrasting accent. Any other value looks up the posting
            // package's theme color; a white theme color, for example, gets a black accent.
            if (settings.backgroundMode == 0) {
                ((TickerViewGroup) tickerViewGroup).setBackgroundColors
                        (settings.backgroundColor);
                ((TickerViewGroup) tickerViewGroup).setAccentColor
                        (settings.accentColor);
            } else if (settings.backgroundMode == 1) {
                ((TickerViewGroup) tickerViewGroup).setBackgroundColors(MyService.currentAppColor);
                ((TickerViewGroup) tickerViewGroup).setAccentColor(contrastColor(MyService.currentAppColor));
            } else {
                MyService.getAppThemeColor((Context) mContext,
                        mStatusBarNotification.getPackageName());
                contrastColor(MyService.getAppThemeColor((Context) mContext,
                        mStatusBarNotification.getPackageName()));
                ((TickerViewGroup) tickerViewGroup).setBackgroundColors
                        (MyService.getAppThemeColor((Context) mContext, mStatusBarNotification.getPackageName()));
                ((TickerViewGroup) tickerViewGroup).setAccentColor
                        (contrastColor(MyService.getAppThemeColor((Context) mContext, mStatusBarNotification.getPackageName())));
            }

            ((TickerViewGroup) tickerViewGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Notifications without a content intent simply dismiss on tap.
                        if (mStatusBarNotification.getNotification().contentIntent != null) {
                            Log.e("noti", mStatusBarNotification.getNotification().contentIntent + " >>>> ");
                            mStatusBarNotification.getNotification().contentIntent.send();
                        }

                    } catch (PendingIntent.CanceledException e) {
                        // A cancelled PendingIntent is only logged; the tap still dismisses this
                        // ticker and advances the queue.
                        e.printStackTrace();
                    }
                    ((RelativeLayout) mycontainer).removeView((TickerViewGroup) tickerViewGroup);
                    // The row is removed and the field cleared before recursing. showNextTicker
                    // then either builds the next row or, with an empty queue, detaches the whole
                    // container.
                    tickerViewGroup = null;
                    showNextTicker();
                }

            });

            // Title "Mail" with text "Hi" gives "Mail : Hi", and with no text just "Mail". A text
            // without a title gives " : Hi", and neither gives an empty string.
            String titleText = "";
            String messageText = "";

            if (mStatusBarNotification.getNotification().extras.getCharSequence("android.title") != null)
                titleText = mStatusBarNotification.getNotification().extras.getCharSequence("android.title").toString();

            if (mStatusBarNotification.getNotification().extras.getCharSequence("android.text") != null)
                messageText = titleText + " : " + mStatusBarNotification.getNotification().extras.getCharSequence("android.text").toString();
            else
                messageText = titleText;

            ((TickerViewGroup) tickerViewGroup).rowHeight = MyService.statusBarHeightPx;

            ((TickerViewGroup) tickerViewGroup).text = messageText;
            ((TickerViewGroup) tickerViewGroup).requestFocus();
            ((TickerViewGroup) tickerViewGroup).onWindowFocusChanged(true);
            ((TickerViewGroup) tickerViewGroup).setOnTickerEffectEndedListner(new handler.TickerEndedHandler(this));
            ((RelativeLayout) mycontainer).addView((TickerViewGroup) tickerViewGroup);
            Log.e("finally", "Done");
        } else {
            // Queue drained: take the overlay off the screen.
            try {
                // removeView throws IllegalArgumentException when the container is not attached,
                // for instance on a second call with an empty queue; that case is logged and
                // ignored.
                if (mycontainer != null)
                    ((WindowManager) windowManager).removeView((RelativeLayout) mycontainer);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            clock = null;
        }

    }

    /**
     * Only the six scalar properties are required; session, logFiles and exitInfo may be null and
     * pass through as is.
     */
    public final ApplicationInfo buildApplicationInfo() {
        String missing;
        // Missing names accumulate with a leading space each. A null sdkVersion and platform yield
        // "Missing required properties: sdkVersion platform".
        if ((String) TAG == null) {
            missing = " sdkVersion";
        } else {
            missing = "";
        }
        if ((String) mContext == null) {
            missing = missing.concat(" gmpAppId");
        }
        if ((Integer) tickerTextSettings == null) {
            missing = missing.concat(" platform");
        }
        if ((String) mPackageManager == null) {
            missing = missing.concat(" installationUuid");
        }
        if ((String) clock == null) {
            missing = missing.concat(" buildVersion");
        }
        if ((String) mycontainer == null) {
            missing = missing.concat(" displayVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ApplicationInfo((String) TAG, (String) mContext, (Integer) tickerTextSettings,
                (String) mPackageManager, (String) clock, (String) mycontainer, (SessionInfo) notificationList,
                (LogFiles) tickerViewGroup, (ExitInfo) windowManager);
    }

    /**
     * All nine properties are required, and the error lists every one that is null, not just the
     * first.
     */
    public final DeviceDetails buildDeviceDetails() {
        String missing;
        if ((Integer) mContext == null) {
            missing = " arch";
        } else {
            missing = "";
        }
        if ((String) TAG == null) {
            missing = missing.concat(" model");
        }
        if ((Integer) tickerTextSettings == null) {
            missing = missing.concat(" cores");
        }
        if ((Long) mPackageManager == null) {
            missing = missing.concat(" ram");
        }
        if ((Long) clock == null) {
            missing = missing.concat(" diskSpace");
        }
        if ((Boolean) mycontainer == null) {
            missing = missing.concat(" simulator");
        }
        if ((Integer) notificationList == null) {
            missing = missing.concat(" state");
        }
        if ((String) tickerViewGroup == null) {
            missing = missing.concat(" manufacturer");
        }
        if ((String) windowManager == null) {
            missing = missing.concat(" modelClass");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new DeviceDetails(
                (Integer) mContext,
                (String) TAG,
                (Integer) tickerTextSettings,
                (Long) mPackageManager,
                (Long) clock,
                (Boolean) mycontainer,
                (Integer) notificationList,
                (String) tickerViewGroup,
                (String) windowManager);
    }

    /**
     * The first seven values are required. The String in tickerViewGroup and the ProcessState in
     * windowManager may be null.
     */
    public final ProcessDetails buildProcessDetails() {
        String missing;
        if ((Integer) mContext == null) {
            missing = " pid";
        } else {
            missing = "";
        }
        if ((String) TAG == null) {
            missing = missing.concat(" processName");
        }
        if ((Integer) tickerTextSettings == null) {
            missing = missing.concat(" reasonCode");
        }
        if ((Integer) mPackageManager == null) {
            missing = missing.concat(" importance");
        }
        if ((Long) clock == null) {
            missing = missing.concat(" pss");
        }
        if ((Long) mycontainer == null) {
            missing = missing.concat(" rss");
        }
        if ((Long) notificationList == null) {
            missing = missing.concat(" timestamp");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ProcessDetails((Integer) mContext,
                (String) TAG,
                (Integer) tickerTextSettings,
                (Integer) mPackageManager,
                (Long) clock,
                (Long) mycontainer,
                (Long) notificationList,
                (String) tickerViewGroup,
                (ProcessState) windowManager);
    }

    /**
     * The message is concatenated even when debug logging is off; only the write is gated.
     */
    public static void logJson(JSONObject json, String prefix) {
        String message = prefix + json.toString();

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Returns null for every outcome other than usable cached settings, including a skipped read,
     * a missing cache, a parse failure, expiry and exceptions.
     */
    public final CachedSettings readCachedSettings(int initializationStatus) {
        CachedSettings toReturn = null;

        try {
            // When Logger.isLoggable(2, initializationStatus) is true, the cache is not read at
            // all and null is returned.
            if (!Logger.isLoggable(2, initializationStatus)) {
                // mycontainer supplies the raw JSON and mPackageManager parses it, matching where
                // the ConfigSource constructor stored cacheStore and settingsParser.
                final JSONObject settingsJson = ((SettingsParser) mycontainer).loadJson();
                if (settingsJson != null) {
                    CachedSettings cachedSettings = ((SettingsParser) mPackageManager).parse(settingsJson);
                    if (cachedSettings != null) {
                        logJson(settingsJson, "Loaded cached settings: ");
                        final long nowInMillis = System.currentTimeMillis();

                        // Flag 3 accepts expired settings. Otherwise they count as valid while
                        // expiresAtMillis is at or after now: expiresAt 1000 with now 1000 is
                        // returned, but with now 1001 it is not.
                        if (Logger.isLoggable(3, initializationStatus)
                                || !(cachedSettings.expiresAtMillis < nowInMillis)) {
                            toReturn = cachedSettings;
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                            }
                        } else {
                            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                                Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                            }
                        }
                    } else {
                        Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from loading or parsing is logged and ends in null, the same result as
            // having no cache.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }

        return toReturn;
    }

    /**
     * Valid only on instances from the ConfigSource constructor, where the reference starts from
     * the defaults seeded there.
     */
    public final CachedSettings getSettings() {
        return (CachedSettings) ((AtomicReference) tickerViewGroup).get();
    }

    @Override
    public final Object get() {
        // Every call resolves each provider again and builds a new EventUploader, so nothing is
        // cached between calls. The argument order must match the slots filled by the Provider
        // constructor.
        Context context = (Context) ((Provider) mContext).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) tickerTextSettings).get();
        EventStore eventStore = (EventStore) ((Provider) mPackageManager).get();
        UploadScheduler uploadScheduler = (UploadScheduler) ((Provider) clock).get();
        Executor executor = (Executor) ((Provider) mycontainer).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) notificationList).get();
        TimeSource eventTime = (TimeSource) ((Provider) TAG).get();
        TimeSource uptime = (TimeSource) ((Provider) tickerViewGroup).get();
        HealthStore healthStore = (HealthStore) ((Provider) windowManager).get();
        return new EventUploader(context, backendRegistry, eventStore, uploadScheduler, executor, guard, eventTime,
                uptime, healthStore);
    }


}
