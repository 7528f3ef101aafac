// Stand-in for Google Datatransport's Clock (not the real library): declaration only, reached by no job.
package clock;

public interface Clock {
}
