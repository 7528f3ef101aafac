package app.prefs;

import android.content.Context;

/**
 * Contract for production of values sources.
 */
public interface SourceFactory {

    /**
     * Creates a ValueSource for directoryPath, handing it the given resolver.
     */
    ValueSource createSource(Context context, String directoryPath, ValueResolver resolver);

}
