/*
 * An Application subclass that adds nothing beyond the platform's onCreate.
 */
package com.lorvivel.statusbariconhider;

import android.app.Application;

public class BaseApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
