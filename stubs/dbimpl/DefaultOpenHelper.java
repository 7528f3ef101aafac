// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (not the real library): declaration only, reached
// by nothing the app runs. It keeps its arguments and opens no database.
package dbimpl;

import android.content.Context;

import androidx.appcompat.widget.b0_2;

import db.OpenHelper;

public class DefaultOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final b0_2 callback;
    public final boolean useNoBackupDirectory;

    public DefaultOpenHelper(Context context, String name, b0_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
