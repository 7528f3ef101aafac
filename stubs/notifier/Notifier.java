// Stand-in for Firebase Components' Deferred (not the real library): declaration only, reached by nothing the app runs.
package notifier;

public interface Notifier {
}
