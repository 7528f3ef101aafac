// Stand-in for Firebase Remote Config's fetch-throttled exception (not the real library): declaration only, reached
// by nothing the app runs.
package errors;

public class ThrottleException extends Exception {
}
