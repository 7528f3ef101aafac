// Stand-in for javax.inject's Provider as DelegatingAdapter reads it (not the real library): declaration only,
// reached by no job.
package inject;

public interface Provider {
    Object get();
}
