// Stand-in for Firebase Analytics' (measurement) session manager (not the real library): declaration only, reached
// by nothing the app runs.
package measurement;

public class SessionManager {
    public Object service;

    public void checkThread() {
    }

    public void checkInitialized() {
    }
}
