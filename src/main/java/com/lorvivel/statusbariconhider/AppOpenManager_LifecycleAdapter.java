/*
 * Forwards process lifecycle events to AppOpenManager. Only ON_START reaches onStart, and calls
 * flagged onAny are ignored. When a MethodCallsLogger is given, its map records the call so that a
 * repeat for the same event is dropped.
 */
package com.lorvivel.statusbariconhider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter {

    public final AppOpenManager appOpenManager;

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) return;

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already recorded for this event.
                Map calledMethods = logger.q;
                Integer previous = (Integer) calledMethods.get("onStart");
                int previousMask = previous != null ? previous : 0;
                // Bit 1 marks the call. For example, a stored value of null or 0 becomes 1 and
                // onStart runs; a stored value of 1 stays 1 and the method returns.
                boolean wasCalled = (previousMask & 1) != 0;
                calledMethods.put("onStart", previousMask | 1);
                if (wasCalled) return;
            }
            appOpenManager.onStart();
            return;
        }
    }

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
