// Stand-in for Google Datatransport's Clock (not the real library): declaration only, reached by nothing the app runs.
package time;

public interface TimeSource {
    long getTime();
}
