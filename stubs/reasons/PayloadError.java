// Stand-in for Google Datatransport's LogEventDropped.Reason (not the real library; the library spells the constant
// this way): declaration only, reached by nothing the app runs.
package reasons;

public enum PayloadError {
    INVALID_PAYLOD
}
