// Stand-in for AndroidX Core's FontProvider content-query wrapper as DelegatingAdapter implements it (not the
// real library): declaration only, reached by nothing the app runs.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderClient {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
