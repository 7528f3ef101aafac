// Stand-in for Firebase Crashlytics' DataCollectionArbiter (not the real library): declaration only, reached by no
// job.
package collection;

public class DataCollectionGate {
}
