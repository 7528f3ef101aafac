/*
 * Shows the splash layout, configures remote config when an app instance exists, and then hands
 * off to a delayed action after three seconds. onCreate sets a one-hour minimum fetch interval,
 * parses key/value defaults from an XML resource, stores them as the default config, and then
 * calls fetchRemoteConfig. fetchRemoteConfig chains reading the stored config, a fetch, and an
 * activation, and delivers the result to a main-thread listener. That listener is also kept weakly
 * by a stop callback on the activity's lifecycle fragment. Mobile ads are initialised and the
 * delayed action is posted whether or not the config branch ran, and onDestroy cancels that
 * action.
 */
package com.lorvivel.statusbariconhider.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import remoteconfig.RemoteConfigSettings;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import appcore.CoreApp;

import base.ActivityHolder;

import callables.ConfigCallable;

import tasks.Tasks;

import com.lorvivel.statusbariconhider.R;
import com.google.android.gms.ads.MobileAds;

import configstore.ConfigMetadata;
import configstore.ConfigValues;
import configstore.RemoteConfigFetcher;

import continuations.ResultContinuation;

import executors.DirectExecutor;

import fetch.FetchContinuation;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import lifecycle.LifecycleFragment;

import app.ui.listeners.EmptyCallbackImpl;

import network.NetworkCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import tasks.BaseTask;
import tasks.CompletionListener;
import tasks.StopCallback;
import tasks.TaskExecutors;
import tasks.TaskImpl;

public class SplashActivity extends ActivityHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null when no app instance is registered; fetchRemoteConfig checks this before using
     * it.
     */
    public RemoteConfig remoteConfig;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the delayed action runs there.
     */
    public final Handler splashHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ArrayList apps;
        // Copies the registered instances while holding the shared lock, so the emptiness check
        // below works on a stable snapshot.
        synchronized (CoreApp.LOCK) {
            apps = new ArrayList<>(CoreApp.INSTANCES.values());
        }
        // With no instance, every config step is skipped, but ads and the delayed action below
        // still run.
        if (!apps.isEmpty()) {
            CoreApp app = CoreApp.getInstance();
            app.ensureActive();
            remoteConfig = ((RemoteConfigProvider) app.components.get(RemoteConfigProvider.class)).getDefault();
            RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
            // 3600 seconds means one hour between fetches; the copy made on the next line is what
            // gets handed to the config executor.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
            RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);
            Tasks.call(remoteConfig.executor, new ConfigCallable(remoteConfig, 2, configSettings));

            // Read the in-app defaults from the XML resource
            Context context = remoteConfig.context;
            // Stays empty if the resources are missing or parsing fails at once, and an empty map
            // is still stored as the defaults below.
            HashMap defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                    // START_TAG records the tag name, TEXT goes into key or value by that name,
                    // and END_TAG of "entry" commits the pair; e.g. entry, key "a", value "b"
                    // gives key="a", value="b", then put("a","b") on the closing entry tag.
                    int eventType = parser.getEventType();
                    String currentTag = null;
                    String key = null;
                    String value = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Resetting after each entry stops a key from one entry pairing
                                // with a value from the next; a later duplicate key overwrites the
                                // earlier one in the map.
                                key = null;
                                value = null;
                            }
                            // Cleared on every end tag, so text after a closing tag is not
                            // credited to that tag.
                            currentTag = null;
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            switch (currentTag) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    // Text under any other current tag, including "entry" itself,
                                    // is logged and dropped.
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error ends the loop, but pairs already put stay in the map and are still
                // stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            try {
                // The defaults map becomes the config's JSON values, with the default fetch time,
                // empty arrays and objects, and 0L.
                ConfigValues defaultConfig = new ConfigValues(new JSONObject(defaults), ConfigValues.DEFAULT_FETCH_TIME,
                        new JSONArray(), new JSONObject(), 0L);
                remoteConfig.defaultsStore.put(defaultConfig).onSuccessTask(DirectExecutor.INSTANCE, new ResultContinuation(8));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }
            fetchRemoteConfig();
        }
        MobileAds.initialize(this, new EmptyCallbackImpl());
        // 3000 ms on splashHandler, so onDestroy can remove it with the handler's other pending
        // messages.
        splashHandler.postDelayed(new common.DelayedAction(this, 9), 3000L);
    }

    /**
     * Builds the fetch-then-activate task chain and ties its completion listener to this activity;
     * it does nothing when remoteConfig is null.
     */
    public final void fetchRemoteConfig() {
        RemoteConfig config = remoteConfig;
        if (config != null) {
            RemoteConfigFetcher fetcher = config.fetcher;
            ConfigMetadata metadata = fetcher.metadata;
            // The interval comes from the fetcher's stored metadata, not from the settings built
            // in onCreate, and falls back to the fetcher default when the key is absent.
            long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                    RemoteConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL);
            // A copy of the custom headers, so adding the fetch-type header leaves the fetcher's
            // own map unchanged.
            HashMap headers = new HashMap<>(fetcher.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            BaseTask storedConfig = fetcher.fetchedStore.get();
            FetchContinuation fetchContinuation = new FetchContinuation(fetcher, minimumFetchInterval, headers);
            // The fetch continues from the stored-config task on the fetcher executor; the extra
            // success step runs inline on the direct executor.
            TaskImpl fetchTask = storedConfig.continueWithTask(fetcher.executor, fetchContinuation)
                    .onSuccessTask(DirectExecutor.INSTANCE, new ResultContinuation(9));
            ActivateContinuation activateContinuation = new ActivateContinuation(config);
            // Activation runs on the config executor only after the fetch chain succeeds.
            TaskImpl activateTask = fetchTask.onSuccessTask(config.executor, activateContinuation);
            NetworkCache completeCallback = new NetworkCache(this);
            CompletionListener listener = new CompletionListener(TaskExecutors.MAIN, completeCallback);
            // The listener is added straight to the task's list; flushIfComplete at the end
            // delivers it if the task already finished.
            activateTask.listeners.add(listener);

            // Bind the listener to this activity's lifecycle fragment
            WeakHashMap fragments = LifecycleFragment.FRAGMENTS_BY_ACTIVITY;
            // Either the weak reference or its target may be gone, and both cases fall through to
            // the fragment-manager lookup.
            Reference reference = (WeakReference) fragments.get(this);
            LifecycleFragment fragment;
            if (reference == null || (fragment = (LifecycleFragment) reference.get()) == null) {
                try {
                    fragment = (LifecycleFragment) fragmentController.host.fragmentManager.findFragmentByTag("SupportLifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    // A fragment of another type under this tag is reported as an
                    // IllegalStateException instead of a bare cast error.
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                // A fragment that is being removed is not reused; a fresh one is added under the
                // same tag.
                if (fragment == null || fragment.mRemoving) {
                    fragment = new LifecycleFragment();
                    FragmentManager fragmentManager = fragmentController.host.fragmentManager;
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.doAddOp(0, fragment, "SupportLifecycleFragmentImpl", 1);
                    transaction.commitInternal(true);
                }
                // Caches the fragment for this activity, so later calls skip the fragment-manager
                // lookup.
                fragments.put(this, new WeakReference<>(fragment));
            }
            // Reuses the fragment's existing stop callback, or creates one for the fragment.
            StopCallback stopCallback = (StopCallback) fragment.getStopCallback();
            if (stopCallback == null) {
                stopCallback = new StopCallback(fragment);
            }
            // The listener list is locked while adding, and the weak reference keeps the stop
            // callback from holding the listener alive.
            synchronized (stopCallback.listeners) {
                stopCallback.listeners.add(new WeakReference(listener));
            }
            // Covers a chain that completed before the listener was registered.
            activateTask.flushIfComplete();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Left within the delay, the splash opens no main screen afterwards.
        splashHandler.removeCallbacksAndMessages(null);
    }
}
