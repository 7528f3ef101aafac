// Stand-in for AndroidX WorkManager's WorkDatabase (not the real library): declaration only, reached by nothing the app runs.
package androidx.work.impl;

public abstract class WorkDatabase {
}
