// Stand-in for Play services Tasks' OnSuccessListener (not the real library), as NetworkCache
// implements it. Declaration only: nothing in the app registers it.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
