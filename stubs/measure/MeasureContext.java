// Stand-in for a Firebase Analytics (measurement) context (not the real library): declaration only, reached by
// nothing the app runs.
package measure;

public class MeasureContext {
    public String name;
    public Logger logger;

    public static void ensureInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Stands in for the measurement log that owns the log tag.
    public static class Logger {
        public String tag;

        public String getLogTag() {
            return tag;
        }
    }
}
