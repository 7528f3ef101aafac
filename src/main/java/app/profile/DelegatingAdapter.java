/*
 * Adapts one stored delegate object to many unrelated callback interfaces: each instance keeps
 * that delegate in fileOutputStream and a kind code, and every method casts the delegate to the
 * type it needs. Only the methods that match the constructor that built the instance can run;
 * others fail with ClassCastException. A latch is released by the failure, done and result
 * callbacks. A byte buffer is read big-endian, and a provider client is queried and released.
 * Slider changes are written to shared preferences, and get() assembles a per-priority scheduler
 * config from a provided clock.
 */
package app.profile;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.b2_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import clock.Clock;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.r0_2;

import state.AppState;

import selection.StrategySelector;

import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import config.ConfigSource;
import config.ConfigStore;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import measure.FailureReporter;
import measure.MeasureContext;
import measure.MeasureService;

import tasks.ResultListener;
import tasks.Task;

public final class DelegatingAdapter implements b2_2, androidx.appcompat.widget.p, compat.AdapterContract,
        fonts.FontStyleResolver, provider.ProviderClient, db.OpenHelperFactory, StrategySelector, supply.ValueSupplier,
        install.ResultCallback, ConfigSource, logging.DiagnosticLogger, FailureReporter, ResultListener,
        tasks.FailureListener, tasks.DoneSignal, tasks.Continuation, slider.SliderListener {

    /**
     * The constructors set 6 for a provider client, 7 for an insets controller, 9 for a byte
     * buffer and 22 for a latch. onValueChange tests for 13.
     */
    public final int kind;
    /**
     * Holds the single delegate. Its runtime type depends on the constructor used, and methods
     * cast it without checking, so the caller must only invoke methods matching how this instance
     * was built.
     */
    public final Object fileOutputStream;

    /**
     * This constructor and the next differ only in argument order. Neither checks that the kind
     * code fits the delegate passed.
     */
    public DelegatingAdapter(Object fileOutputStream,int type) {
        this.kind = type;
        this.fileOutputStream = fileOutputStream;
    }

    public DelegatingAdapter(int type, Object fileOutputStream) {
        this.kind = type;
        this.fileOutputStream = fileOutputStream;
    }

    public DelegatingAdapter(Context context, Uri uri) {
        this.kind = 6;
        // Can hold null when no provider is found for the uri, which is why close and
        // queryProvider test for null.
        this.fileOutputStream = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelegatingAdapter(View view) {
        this.kind = 7;
        // From API 30 the view is wrapped by the API 30 controller; older releases use the legacy
        // one.
        this.fileOutputStream = Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(view) : new InsetsControllerLegacy(view);
    }

    public DelegatingAdapter(WindowInsetsController controller) {
        this.kind = 7;
        this.fileOutputStream = new InsetsControllerApi30(controller);
    }

    public DelegatingAdapter(Object ignored) {
        this.kind = 22;
        // With a count of 1, the first of onFailure, signalDone or onResult releases any waiters.
        // Later countDown calls do nothing because the count stays at zero.
        this.fileOutputStream = new CountDownLatch(1);
    }

    public DelegatingAdapter(ByteBuffer buffer) {
        this.kind = 9;
        this.fileOutputStream = buffer;
        // Changes the caller's buffer order so readUnsignedInt reads the most significant byte
        // first, e.g. bytes 00 00 01 02 give 258.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.fileOutputStream).countDown();
    }

    @Override
    public void signalDone() {
        ((CountDownLatch) this.fileOutputStream).countDown();
    }

    @Override
    public void reportFailure(String name, int status, Throwable error, byte[] body, Map headers) {
        ((MeasureService) this.fileOutputStream).handleFailure(name, status, error, body, headers);
    }

    @Override
    public List getList() {
        return (List) this.fileOutputStream;
    }

    @Override
    public void onInstallResult(int code, Object data) {
        // The result is logged before the code is stored on the receiver.
        diagnostics.Diagnostics.logger.onInstallResult(code, data);
        ((ProfileInstallReceiver) this.fileOutputStream).setResultCode(code);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public strategy.Strategy createStrategy() {
        // Only the first entry decides the strategy; an empty list throws
        // IndexOutOfBoundsException here.
        if (((entries.Entry) ((List) this.fileOutputStream)
                .get(0)).isSupported()) {
            return new strategy.SupportedStrategy(1, (List) this.fileOutputStream);
        }
        return new strategy.FallbackStrategy((List) this.fileOutputStream);
    }

    public long readUnsignedInt() {
        // Masking widens the signed int to its unsigned value: bytes FF FF FF FF give -1 from
        // getInt and 4294967295 after the mask. The buffer position advances by 4.
        return ((ByteBuffer) this.fileOutputStream).getInt() & 4294967295L;
    }

    public void skipBytes(int count) {
        // A negative count moves the position back. A result outside 0..limit makes
        // Buffer.position throw IllegalArgumentException.
        ByteBuffer byteBuffer = (ByteBuffer) this.fileOutputStream;
        // Called through Buffer so the call links on runtimes without ByteBuffer.position(int).
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    @Override
    public db.OpenHelper createDatabaseConfiguration(db.Configuration configuration) {
        // The checks run in the order callback, context, name, and the exception reports the first
        // one missing. An empty or null name is rejected.
        Context context = (Context) this.fileOutputStream;
        String str = configuration.name;
        b0_2 callback = configuration.callback;
        if (callback != null) {
            if (context != null) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
                }
                return new dbimpl.DefaultOpenHelper(context, str, callback, true);
            }
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }

    @Override
    public void onResult(Object result) {
        ((CountDownLatch) this.fileOutputStream).countDown();
    }

    @Override
    public void onReset() {
    }

    public boolean isDebugLoggable() {
        MeasureContext measureContext = (MeasureContext) this.fileOutputStream;
        // Any non-empty name returns false at once. Only an empty or null name goes on to check
        // the logger's tag at level 3, which is Log.DEBUG.
        if (!TextUtils.isEmpty(measureContext.name)) {
            return false;
        }
        // Runs before the log tag is read from the logger.
        MeasureContext.ensureInitialized(measureContext.logger);
        return Log.isLoggable(measureContext.logger.getLogTag(), 3);
    }

    @Override
    public Object provideDefault(Task task) {
        // Returns null for every task.
        return null;
    }

    // Builds the scheduler config with a delay table for every priority.
    @Override
    public Object get() {
        // The clock is fetched from the provider on each call, so each config built gets whatever
        // clock the provider returns then.
        Clock clock = (Clock) ((inject.Provider) this.fileOutputStream).get();
        m3_2 schedulerBuilder = new m3_2(19);
        priority.Priority defaultPriority = priority.Priority.DEFAULT;
        builder.ConfigBuilder defaultConfig = new builder.ConfigBuilder(16);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            defaultConfig.flags = emptySet;
            // DEFAULT gets delta 30000 and maxDelay 86400000 with no flags. All three priorities
            // share the same maxDelay.
            defaultConfig.delta = 30000L;
            defaultConfig.maxDelay = 86400000L;
            ((Map) schedulerBuilder.s).put(defaultPriority, defaultConfig.build());
            priority.Priority highestPriority = priority.Priority.HIGHEST;
            builder.ConfigBuilder highestConfig = new builder.ConfigBuilder(16);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                highestConfig.flags = emptySet2;
                // HIGHEST differs from DEFAULT only by the smaller delta of 1000.
                highestConfig.delta = 1000L;
                highestConfig.maxDelay = 86400000L;
                ((Map) schedulerBuilder.s).put(highestPriority, highestConfig.build());
                priority.Priority veryLowPriority = priority.Priority.VERY_LOW;
                builder.ConfigBuilder veryLowConfig = new builder.ConfigBuilder(16);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    veryLowConfig.flags = emptySet3;
                    // VERY_LOW gets delta equal to its maxDelay. Its empty flags are then replaced
                    // by a set holding only DEVICE_IDLE.
                    veryLowConfig.delta = 86400000L;
                    veryLowConfig.maxDelay = 86400000L;
                    scheduling.ScheduleFlag[] flags = new scheduling.ScheduleFlag[1];
                    flags[0] = scheduling.ScheduleFlag.DEVICE_IDLE;
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                    if (unmodifiableSet != null) {
                        veryLowConfig.flags = unmodifiableSet;
                        ((Map) schedulerBuilder.s).put(veryLowPriority, veryLowConfig.build());
                        schedulerBuilder.r = clock;
                        if (clock != null) {
                            // Three priorities are put above, so this throws IllegalStateException
                            // whenever Priority has more than three values.
                            if (((Map) schedulerBuilder.s).keySet().size() >= priority.Priority.values().length) {
                                Map map = (Map) schedulerBuilder.s;
                                // The filled map goes to the returned config, and the builder gets
                                // a fresh map so later use of the builder cannot change that
                                // config.
                                schedulerBuilder.s = new HashMap();
                                return new scheduling.SchedulerConfig((Clock) schedulerBuilder.r, map);
                            }
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                        throw new NullPointerException("missing required property: clock");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    @Override
    public Object getFlagConfiguration() {
        // Returns the string "{}" when no flag configuration has been saved.
        return ((ConfigStore) this.fileOutputStream).preferences.getString("flag_configuration", "{}");
    }

    @Override
    public boolean isSingleSupported() {
        // Short-circuit means an empty list returns false without calling get(0). A list of two or
        // more is false even if every entry is supported.
        return ((List) this.fileOutputStream).size() == 1 &&
                ((entries.Entry) ((List) this.fileOutputStream).get(0)).isSupported();
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.fileOutputStream;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public int getIndex(Object item) {
        return ((fonts.FontEntry) item).index;
    }

    @Override
    public boolean isSelected(Object item) {
        return ((fonts.FontEntry) item).selected;
    }

    @Override
    public void onValueChange(float value, float other) {
        // Kind 13 handles the battery bar offset slider; every other kind is treated as the ticker
        // speed slider.
        switch (this.kind) {
            case 13:
                AppState.sharedPreferences.edit().putInt("batteryIndicatorOffset", (int) value).apply();
                BatteryBarActivity batteryBarActivity = (BatteryBarActivity) this.fileOutputStream;
                batteryBarActivity.getClass();
                // The service is notified after the new offset is saved, then the label shows the
                // truncated value.
                BatteryBarActivity.notifyService();
                batteryBarActivity.offsetText.setText(String.valueOf((int) value));
                return;
            default:
                AppState.sharedPreferences.edit().putInt("tickerAnimationSpeed", (int) value).apply();
                TickerTextActivity tickerTextActivity = (TickerTextActivity) this.fileOutputStream;
                // The stored int is shown divided by 1000 with at most two decimals, e.g. 1500
                // gives "1.5 Sec", 2000 gives "2 Sec" and 1234 gives "1.23 Sec".
                tickerTextActivity.speedText.setText(new DecimalFormat("#.##").format(((int) value) / 1000.0f) + " Sec");
                return;
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.fileOutputStream;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection "query = ?" takes its value from selectionArgs. Sort order and
            // cancellation signal are both null.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged and turned into null, the same result as a missing
            // client.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public void registerEventListener(analytics.EventListener listener) {
        g1_2 measurement = (g1_2) this.fileOutputStream;
        measurement.getClass();
        c1_2 wrapper;
        // Holding the lock on e makes the duplicate scan and the add one step. Listeners are
        // matched by equals on Pair.first, and a duplicate logs a warning and returns without any
        // registration.
        synchronized (measurement.e) {
            int i = 0;
            while (true) {
                if (i < measurement.e.size()) {
                    if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                        Log.w(measurement.a, "OnEventListener already registered.");
                        return;
                    } else {
                        i++;
                    }
                } else {
                    wrapper = new c1_2(listener);
                    measurement.e.add(new Pair(listener, wrapper));
                    break;
                }
            }
        }
        // When i is non-null, registration is tried on it directly. If that throws any of the
        // listed exceptions, the method falls through to b.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Also reached when i is null, using the same wrapper stored in e.
        measurement.b(new r0_2(measurement, wrapper, 2));
    }
}
