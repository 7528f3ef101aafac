// Stand-in for Google Mobile Ads' MobileAds (not the real library): initialisation contacts no service; it
// only calls the caller's completion callback on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.ActionCallback;

public final class MobileAds {
    /** MobileAds.initialize(Context, OnInitializationCompleteListener). */
    public static void initialize(Context context, final ActionCallback listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.run();
            }
        });
    }
}
