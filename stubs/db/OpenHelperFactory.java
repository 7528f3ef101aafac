// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (not the real library): declaration only,
// reached by nothing the app runs.
package db;

public interface OpenHelperFactory {
    OpenHelper createDatabaseConfiguration(Configuration configuration);
}
