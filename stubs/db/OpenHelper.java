// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not the real library): declaration only, reached by
// nothing the app runs.
package db;

public interface OpenHelper {
}
