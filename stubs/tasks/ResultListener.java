// Stand-in for a Play services Tasks result listener (not the real library), as DelegatingAdapter
// implements it. Declaration only: nothing in the app registers it.
package tasks;

public interface ResultListener {
    void onResult(Object result);
}
