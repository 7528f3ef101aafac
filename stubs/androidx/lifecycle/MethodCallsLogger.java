// Stand-in for AndroidX Lifecycle's MethodCallsLogger (not the real library): the observer methods already
// called for one event, by name, as a mask of call kinds (q, the real private map), so a method reached
// twice during one dispatch runs once.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> q = new HashMap<>();
}
