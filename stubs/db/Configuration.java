// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (not the real library): declaration
// only, reached by nothing the app runs.
package db;

import androidx.appcompat.widget.b0_2;

public class Configuration {
    public String name;
    public b0_2 callback;
}
