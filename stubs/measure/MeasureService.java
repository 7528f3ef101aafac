// Stand-in for a Firebase Analytics (measurement) service (not the real library): declaration only, reached by
// nothing the app runs.
package measure;

import java.util.Map;

public class MeasureService {
    public void handleFailure(String name, int status, Throwable error, byte[] body, Map headers) {
    }
}
