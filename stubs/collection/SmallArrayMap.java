// Stand-in for AndroidX Collection's ArrayMap (not the real library): declaration only, reached by nothing the app runs.
// A plain map with the given capacity.
package collection;

import java.util.HashMap;

public class SmallArrayMap<K, V> extends HashMap<K, V> {
    public SmallArrayMap(int capacity) {
        super(capacity);
    }
}
