// Stand-in for a library callback interface that NetworkCache implements with empty methods (not the real
// library): declaration only, reached by nothing the app runs.
package callback;

public interface StateCallback {
    void onError(int what);

    void onState(int state);
}
