/*
 * Listens for notifications and forwards each post and removal to the accessibility service
 * through MyService.instance, which redraws the icon bar from the full active list. When status
 * effects are enabled, each post also reloads the ticker settings and may queue one ticker entry
 * for a clearable notification. Nothing is done while MyService.instance is null.
 */
package com.lorvivel.statusbariconhider.services;

import android.content.Intent;
import android.graphics.Color;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import state.AppState;

import settings.TickerTextSettings;

import java.util.Objects;

public class NotificationServices extends NotificationListenerService {



    @Override
    public final void onCreate() {
        super.onCreate();
    }


    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if(MyService.instance != null) {
            // The whole active list is passed, not just this notification, so the icon bar matches
            // the current set.
            MyService.instance.updateNotificationIcons(getActiveNotifications());
            // Preferences are loaded lazily if neither service has loaded them yet.
            if(AppState.sharedPreferences == null) AppState.sharedPreferences = getSharedPreferences("sharedPrefName", MODE_PRIVATE);

            if (AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false)) {

                if (MyService.instance.tickerOverlay != null) {
                    // Ticker settings are rebuilt from preferences on every post, so changes apply
                    // without a restart.
                    MyService.instance.tickerOverlay.settings = null;

                    MyService.instance.tickerOverlay.settings = new TickerTextSettings();
                    MyService.instance.tickerOverlay.settings.enableTickerText = AppState.sharedPreferences.getBoolean("enableTickerText", false);
                    MyService.instance.tickerOverlay.settings.displayUnderBar = AppState.sharedPreferences.getBoolean("isDisplayUnderBar", false);
                    MyService.instance.tickerOverlay.settings.style = AppState.sharedPreferences.getInt("tickerTextStyle", 0);
                    MyService.instance.tickerOverlay.settings.backgroundMode = AppState.sharedPreferences.getInt("tickerTextColor", 0);
                    MyService.instance.tickerOverlay.settings.maxLine = AppState.sharedPreferences.getInt("tickerTextMaxLine", 1);
                    MyService.instance.tickerOverlay.settings.backgroundColor = AppState.sharedPreferences.getInt("tickerBackgroundColor", Color.BLACK);
                    MyService.instance.tickerOverlay.settings.accentColor = AppState.sharedPreferences.getInt("tickerAccentColor", Color.WHITE);
                    MyService.instance.tickerOverlay.settings.animationSpeed = AppState.sharedPreferences.getInt("tickerAnimationSpeed", 900);
                    MyService.instance.tickerOverlay.settings.tapToOpen = AppState.sharedPreferences.getBoolean("tickerTapToOpenNotification", false);


                    // A notification is queued only when the ticker is on, it is not already
                    // pending and it can be cleared.
                    if(MyService.instance.tickerOverlay.settings.enableTickerText && !MyService.instance.tickerOverlay.pending.contains(sbn) && sbn.isClearable()) {
                        for (String s : MyService.instance.tickerOverlay.settings.packageNames) {
                        }
                        String lastTickerPackage;
                        sbn.getPackageName();
                        // packages in the list get no ticker
                        for (String pkg : MyService.instance.tickerOverlay.settings.packageNames) {
                            if (pkg.equals(sbn.getPackageName())) {
                                return;
                            }
                        }
                        // clock holds the last queued package name. Consecutive posts from one
                        // package queue only the first, and a post from another package in between
                        // lets it queue again.
                        lastTickerPackage = (String) MyService.instance.tickerOverlay.clock;
                        if(lastTickerPackage == null || !lastTickerPackage.equals(sbn.getPackageName())) {
                            MyService.instance.tickerOverlay.clock = sbn.getPackageName();
                            MyService.instance.tickerOverlay.pending.add(sbn);
                            // showNextTicker runs only when no ticker view exists; otherwise the
                            // entry waits in pending.
                            if (MyService.instance.tickerOverlay.tickerViewGroup == null) MyService.instance.tickerOverlay.showNextTicker();
                        }
                    }

                }

            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Objects.toString(MyService.instance);

        // Refreshes the icons whenever this service is started. The list is null while the
        // listener is not connected.
        StatusBarNotification[] active = getActiveNotifications();
        // Both checks are needed, because before the listener connects the list is null and the
        // call would fail on its length.
        if(MyService.instance != null && active != null) {
            MyService.instance.updateNotificationIcons(active);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {

        super.onNotificationRemoved(sbn);


        // Redraws from the notifications that remain after the removal.
        if(MyService.instance != null)
            MyService.instance.updateNotificationIcons(getActiveNotifications());
    }


}
