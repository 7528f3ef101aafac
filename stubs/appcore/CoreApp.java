// Stand-in for Firebase core's FirebaseApp (not the real library): the process's Firebase app
// instances by name, under LOCK. CoreAppProvider creates the default one at start-up; its
// components hand out the Remote Config component.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigProvider;

public final class CoreApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, CoreApp> INSTANCES = new HashMap<>();

    public final Context context;
    public final Components components = new Components();

    private CoreApp(Context context) {
        this.context = context;
        components.register(RemoteConfigProvider.class, new RemoteConfigProvider(context));
    }

    /** Creates the default instance, or returns it when it already exists. */
    public static CoreApp initializeApp(Context context) {
        synchronized (LOCK) {
            CoreApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                Context applicationContext = context.getApplicationContext();
                app = new CoreApp(applicationContext != null ? applicationContext : context);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static CoreApp getInstance() {
        synchronized (LOCK) {
            CoreApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    /** An instance is never deleted in this stand-in, so it is always active. */
    public void ensureActive() {
    }
}
