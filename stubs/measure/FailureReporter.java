// Stand-in for a Firebase Analytics (measurement) network-failure callback (not the real library): declaration
// only, reached by nothing the app runs.
package measure;

import java.util.Map;

public interface FailureReporter {
    void reportFailure(String name, int status, Throwable error, byte[] body, Map headers);
}
