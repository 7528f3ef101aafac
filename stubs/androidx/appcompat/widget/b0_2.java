// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (obfuscated name, not the real library):
// declaration only, reached by no job.
package androidx.appcompat.widget;

public abstract class b0_2 {
}
