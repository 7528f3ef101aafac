// Stand-in for Google Datatransport's Priority (not the real library): declaration only, reached by no job.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
