// Stand-in for javax.inject's Provider as DelegatingAdapter reads it (not the real library): declaration only,
// reached by nothing the app runs.
package inject;

public interface Provider {
    Object get();
}
