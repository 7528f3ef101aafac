// Stand-in for Play services Tasks' OnFailureListener (not the real library), as NetworkCache and
// DelegatingAdapter implement it. Declaration only: nothing in the app registers it.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
