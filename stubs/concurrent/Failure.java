// Stand-in for AndroidX concurrent-futures' failure holder (not the real library): declaration only, reached
// by nothing the app runs.
package concurrent;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
