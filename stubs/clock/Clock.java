// Stand-in for Google Datatransport's Clock (not the real library): declaration only, reached by nothing the app runs.
package clock;

public interface Clock {
}
