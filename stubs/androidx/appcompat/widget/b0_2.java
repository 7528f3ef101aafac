// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (not the real library):
// declaration only, reached by nothing the app runs.
package androidx.appcompat.widget;

public abstract class b0_2 {
}
