// Stand-in for Firebase Analytics' (measurement) session manager (not the real library): declaration only, reached
// by no job.
package measurement;

public class SessionManager {
    public Object service;

    public void checkThread() {
    }

    public void checkInitialized() {
    }
}
