// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (not the real library): declaration only,
// reached by no job.
package db;

public interface OpenHelperFactory {
    OpenHelper createDatabaseConfiguration(Configuration configuration);
}
