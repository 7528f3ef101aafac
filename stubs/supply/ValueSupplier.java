// Stand-in for javax.inject's Provider as DelegatingAdapter implements it (not the real library): declaration
// only, reached by nothing the app runs.
package supply;

public interface ValueSupplier {
    Object get();
}
