// Stand-in for Firebase Crashlytics' DataCollectionArbiter (not the real library): declaration only, reached by nothing
// the app runs.
package collection;

public class DataCollectionGate {
}
