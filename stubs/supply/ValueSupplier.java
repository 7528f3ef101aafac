// Stand-in for javax.inject's Provider as DelegatingAdapter implements it (not the real library): declaration
// only, reached by no job.
package supply;

public interface ValueSupplier {
    Object get();
}
