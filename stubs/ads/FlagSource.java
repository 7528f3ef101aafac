// Stand-in for Google Mobile Ads' current flag reader holder (not the real library): declaration only, reached
// by nothing the app runs.
package ads;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagSource {
    public static final AtomicReference<StoreFlagReader> current = new AtomicReference<>();
}
