// Stand-in for Firebase core's FirebaseInitProvider (not the real library): a ContentProvider the
// manifest declares, so the host creates it at start-up, before any activity; its onCreate creates
// the default Firebase app instance (CoreApp). It serves no data.
package appcore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class CoreAppProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        CoreApp.initializeApp(getContext());
        Log.i("FirebaseInitProvider", "FirebaseApp initialization successful");
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
