// Stand-in for Google Datatransport's Priority (not the real library): declaration only, reached by nothing the app runs.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
