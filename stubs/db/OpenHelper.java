// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not the real library): declaration only, reached by
// no job.
package db;

public interface OpenHelper {
}
