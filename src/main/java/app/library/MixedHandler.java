/*
 * One handler class implements many unrelated callback interfaces and picks its behaviour from an
 * integer kind plus one untyped target object. Each constructor fixes the kind and either builds a
 * default target or stores the one passed in. Every method then casts target to the type it needs,
 * so callers must pair each method with a handler whose target has that type. load branches on
 * kind directly: it either reads a content provider into a map or runs the one-time setup of the
 * shared flag store.
 */
package app.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r1_2;
import common.AppHelpers;

import graphics.FontStyleExtractor;

import crash.CrashController;
import crash.TaskUtils;
import crash.UncaughtExceptionTask;

import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import state.AppState;

import menus.MenuBuilder;
import menus.MenuBuilderCallback;
import menus.MenuPresenterCallback;
import menus.SubMenuBuilder;

import viewcompat.InsetsBuilderApi20;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.ViewHelper;

import ads.AdsDelegate;
import ads.Flag;
import ads.FlagSource;
import ads.FlagStore;
import ads.Flags;
import ads.Loader;
import ads.StoreFlagReader;

import accessibility.ViewCommand;

import adsclient.AdsClientRegistry;

import adsutil.ClientHelper;

import collection.SmallArrayMap;

import concurrent.AbstractFutureBase;
import concurrent.Failure;

import source.ConfigSource;

import di.SourceProvider;

import fonts.FontEntry;

import inject.InstanceProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import tracking.TrackingService;

import tasks.PendingTask;

import org.json.JSONException;
import org.json.JSONObject;

import emoji.EmojiTextHelper;

import futures.ResultFuture;

import platform.RuntimeFlags;

import settings.SettingsSource;

import slider.SliderListener;

import wrappers.PackageWrappers;

public final class MixedHandler implements r1_2, MenuPresenterCallback, MenuBuilderCallback, FontStyleExtractor, InstanceProvider, ConfigSource, Loader, SliderListener, ViewCommand {

    public static volatile MixedHandler instance;
    /**
     * Selects how target is read; load branches on it, and other methods rely on the constructor
     * having stored a matching target.
     */
    public int kind;
    public Object target;

    // Sets up the default target object for the given kind.
    public MixedHandler(int kind) {
        this.kind = kind;
        // Kind 7 gets an insets builder for the running SDK, kind 10 an empty HashMap, kind 14 an
        // anti-aliased Paint, kind 27 leaves target null, and every other kind gets an empty
        // HashSet.
        switch (kind) {
            case 7: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run newest first: SDK 30 and above picks the API 30 builder, exactly 29
                // the API 29 builder, and anything lower the API 20 builder.
                if (sdkInt >= 30) {
                    target = new InsetsBuilderApi30();
                } else if (sdkInt >= 29) {
                    target = new InsetsBuilderApi29();
                } else {
                    target = new InsetsBuilderApi20();
                }
                break;
            }
            case 10: {
                target = new HashMap<>();
            }
            break;
            case 14: {
                target = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            break;
            case 27: {

            }
            break;
            default: {
                target = new HashSet<>();
            }
        }
    }

    public MixedHandler(AppHelpers helpers) {
        // The helpers are not kept; this is the same as kind 14, an anti-aliased Paint.
        this(14);
    }

    public MixedHandler(TextView textView) {
        // Kind 9 wraps the view in an EmojiTextHelper; a null view is rejected before any helper
        // is created.
        this.kind = 9;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new EmojiTextHelper(textView);
    }

    public MixedHandler(Object target, int kind) {
        // Stores the target unchecked, so the caller must make kind and target type agree.
        this.kind = kind;
        this.target = target;
    }

    public MixedHandler(AdsDelegate delegate) {
        kind = 18;
        target = delegate;
    }

    public MixedHandler(TrackingService r) {
        kind = 20;
        n3_2.g(r);
        target = r;
    }


    @Override
    public final Object load() {
        switch (kind) {
            default:
                // Reads all key/value rows of the content provider into a map.
                com.google.android.gms.internal.measurement.k3_2 provider = (com.google.android.gms.internal.measurement.k3_2) this.target;
                // Queries all rows with projection k3_2.i and no selection or sort order; column 0
                // becomes the key and column 1 the value.
                Cursor query = provider.a.query(provider.b, com.google.android.gms.internal.measurement.k3_2.i, (String) null, (String[]) null, (String) null);
                // A null cursor returns before the try block, so there is nothing to close.
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use a SmallArrayMap sized exactly; larger results use a
                    // HashMap with load factor 1.0 so all rows fit without a resize, e.g. 300 rows
                    // get a table of 512.
                    Map map = count <= 256 ? new SmallArrayMap(count) : new HashMap<>(count, 1.0f);
                    while (query.moveToNext()) {
                        // A repeated key keeps the value from the last row read.
                        map.put(query.getString(0), query.getString(1));
                    }
                    return map;
                } finally {
                    // Closing in finally covers the empty-result return as well as any exception
                    // thrown while reading rows.
                    query.close();
                }
            case 17:
                // Loads the stored flag configuration once, guarded by the store's lock.
                Context context = (Context) this.target;
                Flag defaultFlag = Flags.defaultFlag;

                FlagStore holder = AdsClientRegistry.instance.flagStore;
                // Double-checked locking: the unlocked read skips the lock once setup has
                // finished, and the second read inside the lock stops two threads that both saw
                // false from running setup twice.
                if (!holder.initialized) {
                    synchronized (holder.lock) {
                        if (!holder.initialized) {
                            if (!holder.initializing) {
                                holder.initializing = true;
                            }
                            // Falls back to the passed context when it has no application context.
                            Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
                            holder.context = appContext;
                            try {
                                // Flag 128 is PackageManager.GET_META_DATA; if the lookup fails or
                                // hits a null, the exception is swallowed and metaData keeps its
                                // previous value.
                                holder.metaData = PackageWrappers.forContext(appContext).getApplicationInfo(holder.context.getPackageName(), 128).metaData;
                            } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
                            }
                            try {
                                boolean runtimeFlag = RuntimeFlags.enabled;
                                Context gmsContext = null;
                                try {
                                    gmsContext = context.createPackageContext("com.google.android.gms", 3);
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                                // Preferences are opened from the other package's context when it
                                // can be created, otherwise from the application context, or from
                                // the original context if that is null.
                                if (gmsContext != null) {
                                    context = gmsContext;
                                } else {
                                    Context applicationContext = context.getApplicationContext();
                                    if (applicationContext != null) {
                                        context = applicationContext;
                                    }
                                }
                                ClientHelper clientHelper = AdsClientRegistry.instance.clientHelper;
                                // Mode 0 is Context.MODE_PRIVATE.
                                holder.prefs = context.getSharedPreferences("google_ads_flags", 0);
                                SharedPreferences sharedPreferences = holder.prefs;
                                if (sharedPreferences != null) {
                                    // The holder itself is registered, so later edits to this
                                    // preferences file reach it as change callbacks.
                                    sharedPreferences.registerOnSharedPreferenceChangeListener(holder);
                                }
                                StoreFlagReader reader = new StoreFlagReader(holder);
                                // A reader over this holder is published as the current flag
                                // source before the stored configuration has been parsed.
                                FlagSource.current.set(reader);
                                SharedPreferences sharedPreferences2 = holder.prefs;
                                if (sharedPreferences2 != null) {
                                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                                    String string;
                                    try {
                                        // Disk access is permitted only around the preference
                                        // read, and the caller's thread policy is restored in
                                        // finally even if the read throws.
                                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                                        string = holder.prefs.getString("flag_configuration", "{}");
                                    } finally {
                                        StrictMode.setThreadPolicy(threadPolicy);
                                    }
                                    try {
                                        // A missing key parses the default "{}" to an empty
                                        // object; malformed JSON leaves config unchanged.
                                        holder.config = new JSONObject(string);
                                    } catch (JSONException ignored) {
                                    }
                                }
                                // Set only when every step above finished without an escaping
                                // exception; otherwise a later call runs setup again.
                                holder.initialized = true;
                            } finally {
                                holder.initializing = false;
                                // Runs whether or not setup succeeded, so threads waiting on the
                                // latch are released either way.
                                holder.initLatch.open();
                            }
                        }
                    }

                }
                // Kind 17 is used only for its side effect on the flag store.
                return null;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, passing false, before the close is
        // forwarded.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((androidx.appcompat.widget.m_2) this.target).u;
        // Forwards only when the target's u callback is set.
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }



    @Override
    public final void c() {
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.m_2 presenter = ((Toolbar) toolbar).q.J;
        if (presenter == null || !presenter.k()) {
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) toolbar).W.s).iterator();
            if (it.hasNext()) {
                AppHelpers.ignore(it.next());
                throw null;
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((Toolbar) target).getClass();
        // Every selected item is reported as unhandled.
        return false;
    }

    @Override
    public final boolean perform(View view) {
        // Nothing moves unless the behaviour's v check accepts the view; the return value reports
        // whether the dismissal was applied.
        boolean canSwipe = ((SwipeDismissBehavior) this.target).v(view);
        if (canSwipe) {
            WeakHashMap animatorMap = ViewHelper.animatorMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = view.getLayoutDirection() == 1 ? true : false;
            int swipeDirection = ((SwipeDismissBehavior) this.target).d;
            // Dismiss towards the start edge for the matching direction and layout direction.
            boolean towardsLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int width = view.getWidth();
            // The view is shifted by its full width and made transparent: with width 300,
            // direction 1 and a left-to-right layout it moves by -300, while direction 0 in the
            // same layout moves it by +300.
            ViewHelper.offsetHorizontal(view, towardsLeft ? -width : width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.target).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        androidx.appcompat.widget.m_2 presenter = (androidx.appcompat.widget.m_2) this.target;
        // The presenter's own s menu is refused without asking the callback.
        if (subMenu == presenter.s) {
            return false;
        }
        ((SubMenuBuilder) subMenu).item.getClass();
        presenter.getClass();
        MenuPresenterCallback callback = ((androidx.appcompat.widget.m_2) this.target).u;
        // Otherwise the callback decides; with no callback the result is false.
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }
    /**
     * Only valid for a Paint target, as built for kind 14 or by the AppHelpers constructor.
     */
    public final void setPaintColor(int color) {
        ((Paint) target).setColor(color);
    }

    /**
     * Returns a read-only view backed by the set, not a copy, so later changes show through it;
     * the lock on the set is held only while the view is created.
     */
    public final Set copyItems() {
        Set set = (Set) target;
        synchronized (set) {
            return Collections.unmodifiableSet(set);
        }
    }

    @Override
    public final Object get() {
        // The context is fetched from the SourceProvider target on every call.
        String packageName = ((Context) ((SourceProvider) target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null package name becomes an exception instead of being returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public final void handleUncaughtException(SettingsSource settingsSource, Thread thread, Throwable ex) {
        CrashController controller = (CrashController) target;

        // Locking the controller makes concurrent uncaught exceptions be handled one after
        // another.
        synchronized (controller) {
            StringBuilder sb = new StringBuilder();
            sb.append("Handling uncaught exception \"");
            sb.append(ex);
            sb.append("\" from thread ");
            sb.append(thread.getName());
            String message = sb.toString();
            // Level 3 is Log.DEBUG, so the message is always built but logged only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The time is taken here, before submission, and handed to the task together with the
            // exception, thread and settings source.
            PendingTask task = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settingsSource));
            try {
                // Blocks until the task finishes; a timeout and any other exception are logged
                // with different messages, and neither is rethrown.
                TaskUtils.await(task);
            } catch (TimeoutException ignored) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final void reportFailure(Exception exc) {
        ResultFuture future = (ResultFuture) target;
        int flags = ResultFuture.flags;
        future.getClass();
        Failure wrapper = new Failure(exc);
        // The compare-and-set from null succeeds only while the future has no value, so only the
        // first failure completes it; later calls leave the existing result and skip completion.
        if (AbstractFutureBase.atomicHelper.casValue(future, null, wrapper)) {
            AbstractFutureBase.complete(future);
        }

    }


    @Override
    public final void l() {
    }

    @Override
    public final int getWeight(Object obj) {
        // Both font accessors require a FontEntry argument and read its fields directly.
        return ((FontEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final void onValueChange(float value, float previousValue) {
        ((CustomStatusBarActivity) target).heightText.setText(" " + value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        AppState.sharedPreferences.edit().putInt("customStatusBarHeight", (int) value).apply();
        ((CustomStatusBarActivity) target).getClass();
        CustomStatusBarActivity.refreshStatusBar();
        ((CustomStatusBarActivity) target).frameParams.height = (int) value;
        ((CustomStatusBarActivity) target).statusBarLayout.setLayoutParams(((CustomStatusBarActivity) target).frameParams);
        ((CustomStatusBarActivity) target).heightText.setText("" + ((int) value));
    }
}
