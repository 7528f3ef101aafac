// Stand-in for Firebase Components' Deferred (not the real library): declaration only, reached by no job.
package notifier;

public interface Notifier {
}
