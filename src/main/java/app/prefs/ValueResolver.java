package app.prefs;

import android.content.Context;

/**
 * Callback interface for values resolving.
 * @see ValueSource
 */
public interface ValueResolver {

    /**
     * Returns the integer resolved for the given key.
     */
    int resolveInt(Context context, String key);
    /**
     * Same as resolveInt, with an extra caller-supplied flag.
     */
    int resolveIntWithFlag(Context context, String key, boolean flag);

}
