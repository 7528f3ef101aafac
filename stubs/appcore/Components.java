// Stand-in for Firebase core's component runtime (not the real library): the components a Firebase
// app hands out, one instance per type.
package appcore;

import java.util.HashMap;
import java.util.Map;

public final class Components {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized <T> void register(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
