/*
 * Keeps one untyped state object and implements many unrelated callback interfaces over it, with
 * each method casting state to the type it needs. The constructor that built the instance decides
 * which methods can run, because a cast to any other type throws ClassCastException. The cache
 * methods turn a URL into a bounded file name, look up finished JSON, ZIP or GZIP files, and
 * stream downloads into a temporary file, all inside one cache directory reached through a context
 * holder. Other methods drive delayed submenu opening, latch countdowns, a content provider query,
 * banner settings, a battery-bar height slider and measurement session starts.
 */
package network;

import gesture.GestureHandler;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.o2_2;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.SplashActivity;
import com.google.android.gms.internal.measurement.t7;
import com.google.android.gms.internal.measurement.t9;
import com.google.android.gms.internal.measurement.u7;
import com.google.android.material.behavior.SwipeDismissBehavior;

import state.AppState;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.MenuTask;
import menu.ShownMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import measurement.EventLogger;
import measurement.MeasurementFlags;
import measurement.MeasurementLog;
import measurement.MeasurementPreferences;
import measurement.MeasurementService;
import measurement.SessionManager;

import inputcontent.ContentInfoApi25;

import continuations.TaskContinuation;
import tasks.TaskResult;

/**
 * Each listener method below works only when state holds the type it casts to; the empty callbacks
 * do not touch state.
 */
public class NetworkCache implements o2_2, g1_2, provider.ContentQuery, slider.SliderListener, callback.StateCallback,
        tasks.DoneListener, analytics.AnalyticsReceiver, workflow.StepListener, TaskContinuation,
        tasks.SuccessListener, tasks.FailureListener {
    public static NetworkCache instance = null;

    /**
     * Set by whichever constructor runs and not reassigned by the methods shown. It is null after
     * the int constructor with 10, after the SwipeDismissBehavior constructor, and after a
     * provider lookup that found nothing.
     */
    public Object state;

    /**
     * Picks state by code: 10 leaves it null, 12 gives an unset AtomicBoolean, 13 an empty
     * HashMap, and 20 a latch of count one for the completion callbacks below. Any other value
     * gives an asynchronous Handler on the main looper.
     */
    public NetworkCache(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        switch (type) {
            case 10:
                state = null;
                break;
            case 12:
                state = new AtomicBoolean(false);
                break;
            case 13:
                state = new HashMap();
                break;
            case 20:
                state = new CountDownLatch(1);
                break;
            default:
                // Asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later use Handler.createAsync. Older levels reflectively call the
                // three-argument Handler constructor with async set to true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // Reflection failures fall back to an ordinary main-looper Handler instead
                        // of failing construction.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the Handler constructor is unwrapped:
                        // unchecked causes are rethrown unchanged and a checked cause is wrapped
                        // in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                state = handler;
                break;
        }
    }

    public NetworkCache(Object o) {
        state = o;
    }

    public NetworkCache(tasks.Tasks tasks) {
        state = tasks;
    }

    public NetworkCache(Context context, GestureHandler listener) {
        state = new GestureDetector(context, listener, null);
    }

    /**
     * The unstable client is null when no provider matches the URI; close and query both handle
     * that.
     */
    public NetworkCache(Context context, Uri uri) {
        state = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * API 25 and later use the API-25 content info type; older levels get the legacy type with the
     * fixed values 5 and 0.
     */
    public NetworkCache(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            state = new ContentInfoApi25(contentUri, description, linkUri);
            return;
        }
        state = new contentinfo.LegacyContentInfo(contentUri, description, linkUri, 5, 0);
    }

    /**
     * Adjusts the given behavior without storing anything, so state stays null. Each clamp into
     * 0..1 leaves its constant unchanged: max(0, 0.1) is 0.1, min(0.1, 1) is 0.1, and likewise for
     * 0.6.
     */
    public NetworkCache(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.f =
                Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g =
                Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    @NonNull
    public static String cacheFileName(@NonNull String url, CacheFileType cacheFileType, boolean tempFile) {
        StringBuilder filenameBuilder = new StringBuilder();
        String extension = cacheFileType.toString();
        if (tempFile) {
            extension = ".temp" + extension;
        }
        // Ensure the cache file name is a valid unix file name.
        url = url.replaceAll("\\W+", "");
        // This budget covers the key plus the suffix; adding the 13-character prefix caps the
        // whole name at 255 characters.
        int maxFileNameLength = 242;
        // The length of the extension and temporary file string (".temp" or "")
        int suffixLength = extension.length();
        // The cache key uses a prefix of "lottie_cache_"
        // The suffix is the extension and temporary file string.
        maxFileNameLength -= suffixLength;
        // For a temporary JSON file the suffix ".temp.json" has 10 characters, leaving 232 for the
        // key, so a 233-character key is replaced by its hash.
        boolean filenameTooLong = url.length() > maxFileNameLength;
        if (filenameTooLong) {
            MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the key is cut to exactly the budget, so the name still fits the
                // limit.
                url = url.substring(0, maxFileNameLength);
                return "lottie_cache_" + url + extension;
            }
            // Convert hex byte output to string
            byte[] hash = md5.digest(url.getBytes());
            StringBuilder output = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // Each digest byte becomes two lowercase hex digits, padded so 0x0a gives "0a" and
                // -1 gives "ff"; the 16-byte MD5 therefore yields 32 characters.
                output.append(String.format("%02x", hash[i]));
            }
            url = output.toString();
        }

        filenameBuilder.append("lottie_cache_");
        filenameBuilder.append(url);
        filenameBuilder.append(extension);
        return filenameBuilder.toString();
    }

    /**
     * Probes the finished names in the order JSON, ZIP, GZIP and returns the first that exists, or
     * null. Files written by writeToCache carry the temporary name, so this lookup does not match
     * them.
     */
    @Nullable
    public final File findCachedFile(String cacheKey) {
        File json = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false));
        if (json.exists()) {
            return json;
        }

        File zip = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (zip.exists()) {
            return zip;
        }

        File gzip = new File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (gzip.exists()) {
            return gzip;
        }

        return null;
    }

    /**
     * state must be a ContextHolder whose context is a Context. A plain file occupying the
     * directory name is deleted first so that the directory can be created in its place.
     */
    public final File getNetworkCacheDir() {
        inputcontent.ContextHolder holder = (inputcontent.ContextHolder) state;
        File cache = new File(((Context) holder.context).getCacheDir(), "lottie_network_cache");
        if (cache.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cache.delete();
        }
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Streams inputStream into the temporary-named file for this key and type, replacing any
     * earlier file of that name, and returns that file. The output is closed first, and the input
     * stream is closed even when opening or writing the output fails.
     */
    public final File writeToCache(String cacheKey, InputStream inputStream, CacheFileType cacheFileType)
            throws IOException {
        String filename = cacheFileName(cacheKey, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), filename);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks and writes only the count each read returned, so a
                // short final read of 300 bytes writes 300 bytes.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * state must be a Collection. Its elements are copied into a new list, so later changes to
     * state do not alter the returned result.
     */
    @Override
    public final Object collectItems(TaskResult request) {
        ArrayList items = new ArrayList<>();
        items.addAll((Collection) state);
        return tasks.Tasks.forResult(items);
    }

    /**
     * Cancels only the pending hover tasks that h posted with this menu as their token, leaving
     * the tasks of other menus in place.
     */
    @Override
    public final void e(MenuModel menuBuilder, MenuItem menuItem) {
        CascadingPopup popup = (CascadingPopup) state;
        popup.hoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onError(int what) {

    }

    @Override
    public void onState(int state) {

    }

    /**
     * state must be an EventSource that is also an EventRecorder; the bundle is recorded unchanged
     * under the two fixed strings.
     */
    @Override
    public final void onAppEvent(Bundle bundle) {
        ((events.EventRecorder) (events.EventSource) state).record("clx", "_ae", bundle);
    }

    /**
     * Schedules the entry's submenu task 200 ms ahead, after clearing every pending hover
     * callback, since a null token removes all of them. The task gets the menu after the hovered
     * one, or null when the hovered menu is last: with three shown menus, a hover at index 1 gives
     * index 2 and a hover at index 2 gives null.
     */
    @Override
    public final void h(MenuModel menuBuilder, MenuEntry menuEntry) {
        CascadingPopup popup = (CascadingPopup) state;
        ShownMenu nextMenu;
        popup.hoverHandler.removeCallbacksAndMessages(null);

        int menuItemIndex = 0;
        int count = popup.shownMenus.size();
        while (menuItemIndex < count) {
            if (menuBuilder == ((ShownMenu) popup.shownMenus.get(menuItemIndex)).menu) {
                break;
            }
            menuItemIndex++;
        }
        if (menuItemIndex >= count) {
            menuItemIndex = -1;
        }
        if (menuItemIndex == -1) {
            return; // Do nothing if the menu is not among the shown menus.
        }

        menuItemIndex++;
        nextMenu =
                menuItemIndex < popup.shownMenus.size() ? (ShownMenu) popup.shownMenus.get(menuItemIndex) : null;
        MenuTask task = new MenuTask(this, nextMenu, menuEntry, menuBuilder, 0);

        // Posting with menuBuilder as the token lets e cancel exactly this task before it runs.
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        popup.hoverHandler.postAtTime(task, menuBuilder, uptimeMillis);
    }

    @Override
    public final void onStart() {

    }

    /**
     * Releases the client created by the Context, Uri constructor and skips a null client left by
     * a failed lookup.
     */
    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) state;
        if (client != null) {
            client.release();
        }
    }

    /**
     * The three completion callbacks share the latch from the int constructor with 20, so
     * whichever fires first releases the waiters; later countDown calls at zero change nothing.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) state).countDown();
    }

    @Override
    public final void onDone() {
        ((CountDownLatch) state).countDown();
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        ((CountDownLatch) state).countDown();
    }

    @Override
    public final void onCancel() {

    }

    /**
     * The first selection argument fills the placeholder of the fixed selection "query = ?", and
     * no sort order or cancellation signal is passed. A remote failure is logged and returns null,
     * the same result as having no client.
     */
    @Nullable
    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        if (state == null) return null;

        try {
            return ((ContentProviderClient) state).query(uri, projection, "query = ?", selectionArgs,
                    null, null
            );
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * state must be a SplashActivity; six remote config strings overwrite the matching static
     * AppState ids.
     */
    public final void updateBannerConfig() {
        Log.d("ASD", "Config params updated----");
        SplashActivity splashActivity = (SplashActivity) state;
        AppState.mainBannerId = splashActivity.remoteConfig.getString("main_banner");
        AppState.detailBannerId = splashActivity.remoteConfig.getString("detail_banner");
        AppState.finalBannerId = splashActivity.remoteConfig.getString("final_banner");
        AppState.detailBackId = splashActivity.remoteConfig.getString("detail_back");
        AppState.exitNativeId = splashActivity.remoteConfig.getString("exit_native");
        AppState.appOpenAdUnitId = splashActivity.remoteConfig.getString("app_open");
    }

    /**
     * Saves the slider height truncated to an int, so 12.7 becomes 12, then notifies the service
     * and shows the same integer in the activity's label.
     */
    @Override
    public final void onValueChange(float height, float percentage) {
        AppState.sharedPreferences.edit().putInt("batteryIndicatorHeight", (int) height).apply();
        BatteryBarActivity batteryBarActivity = (BatteryBarActivity) state;
        batteryBarActivity.getClass();
        BatteryBarActivity.notifyService();
        batteryBarActivity.heightText.setText(String.valueOf((int) height));
    }

    /**
     * Uses the current wall-clock time both for the session check and for the session start. When
     * the process is not in the foreground, sessionPending stays true, so a later
     * startSessionIfNeeded call begins the session.
     */
    public final void startSessionIfForeground() {
        ((SessionManager) state).checkThread();
        MeasurementPreferences preferences = ((MeasurementService) ((SessionManager) state).service).preferences;
        MeasurementService.verifyPreferences(preferences);
        ((MeasurementService) ((SessionManager) state).service).clock.getClass();
        if (preferences.shouldStartSession(System.currentTimeMillis())) {
            MeasurementPreferences preferences2 = ((MeasurementService) ((SessionManager) state).service).preferences;
            MeasurementService.verifyPreferences(preferences2);
            preferences2.sessionPending.set(true);
            // getMyMemoryState fills in the info for this process, and only IMPORTANCE_FOREGROUND
            // starts the session here.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLog log = ((MeasurementService) ((SessionManager) state).service).log;
                MeasurementService.verifyLog(log);
                log.verbose.log("Detected application was in foreground");
                ((MeasurementService) ((SessionManager) state).service).clock.getClass();
                beginSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * Does nothing unless the measurement service is active. Otherwise it records the activity
     * time, stores the session id as a user property and as a preference, clears sessionPending
     * and logs the start event. The background marker and the referrer event are each added only
     * when their flag is on.
     */
    public final void beginSession(boolean inBackground, long timeMillis) {
        ((SessionManager) state).checkThread();
        if (((MeasurementService) ((SessionManager) state).service).isActive()) {
            MeasurementPreferences preferences = ((MeasurementService) ((SessionManager) state).service).preferences;
            MeasurementService.verifyPreferences(preferences);
            preferences.lastActivity.set(timeMillis);
            ((MeasurementService) ((SessionManager) state).service).clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLog log = ((MeasurementService) ((SessionManager) state).service).log;
            MeasurementService.verifyLog(log);
            log.verbose.logWithValue(elapsedRealtime, "Session started, time");
            // Integer division drops the milliseconds, so 123456 ms gives session id 123.
            Long sessionId = timeMillis / 1000;
            EventLogger eventLogger = ((MeasurementService) ((SessionManager) state).service).eventLogger;
            MeasurementService.verifyEventLogger(eventLogger);
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");
            MeasurementPreferences preferences2 = ((MeasurementService) ((SessionManager) state).service).preferences;
            MeasurementService.verifyPreferences(preferences2);
            preferences2.sessionIdPref.set(sessionId);
            MeasurementPreferences preferences3 = ((MeasurementService) ((SessionManager) state).service).preferences;
            MeasurementService.verifyPreferences(preferences3);
            preferences3.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            // The marker needs both the flag to be on and the caller to have passed inBackground
            // as true.
            if (((MeasurementService) ((SessionManager) state).service).config.isFlagEnabled(null,
                    MeasurementFlags.markBackgroundSessions) && inBackground) {
                bundle.putLong("_aib", 1);
            }
            EventLogger eventLogger2 = ((MeasurementService) ((SessionManager) state).service).eventLogger;
            MeasurementService.verifyEventLogger(eventLogger2);
            eventLogger2.logEvent(timeMillis, bundle, "auto", "_s");
            ((u7) t7.r.q.a()).getClass();
            if (((MeasurementService) ((SessionManager) state).service).config.isFlagEnabled(null,
                    MeasurementFlags.reportSessionReferrer)) {
                MeasurementPreferences preferences4 = ((MeasurementService) ((SessionManager) state).service).preferences;
                MeasurementService.verifyPreferences(preferences4);
                String referrer = preferences4.referrerPref.get();
                // A null or empty stored referrer produces no referrer event.
                if (!TextUtils.isEmpty(referrer)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", referrer);
                    EventLogger eventLogger3 = ((MeasurementService) ((SessionManager) state).service).eventLogger;
                    MeasurementService.verifyEventLogger(eventLogger3);
                    eventLogger3.logEvent(timeMillis, bundle2, "auto", "_ssr");
                }
            }
        }
    }

    /**
     * Records activity at timeMillis on every call and begins a session whenever one is pending,
     * whether it was marked here or left pending by an earlier call. The shouldStartSession check
     * runs before lastActivity is overwritten.
     */
    public final void startSessionIfNeeded(boolean inBackground, long timeMillis) {
        ((SessionManager) state).checkThread();
        ((SessionManager) state).checkInitialized();
        MeasurementPreferences preferences = ((MeasurementService) ((SessionManager) state).service).preferences;
        MeasurementService.verifyPreferences(preferences);
        if (preferences.shouldStartSession(timeMillis)) {
            MeasurementPreferences preferences2 = ((MeasurementService) ((SessionManager) state).service).preferences;
            MeasurementService.verifyPreferences(preferences2);
            preferences2.sessionPending.set(true);
            t9.c();
            // With this flag on, the recorder is flushed as soon as a new session becomes pending,
            // before that session begins.
            if (((MeasurementService) ((SessionManager) state).service).config.isFlagEnabled(null,
                    MeasurementFlags.flushOnNewSession)) {
                ((MeasurementService) ((SessionManager) state).service).getRecorder().flush();
            }
        }
        MeasurementPreferences preferences3 = ((MeasurementService) ((SessionManager) state).service).preferences;
        MeasurementService.verifyPreferences(preferences3);
        preferences3.lastActivity.set(timeMillis);
        MeasurementPreferences preferences4 = ((MeasurementService) ((SessionManager) state).service).preferences;
        MeasurementService.verifyPreferences(preferences4);
        if (preferences4.sessionPending.get()) {
            beginSession(inBackground, timeMillis);
        }
    }

}
