// Stand-in for javax.inject's Provider as MixedHandler implements it (not the real library): declaration only,
// reached by nothing the app runs.
package inject;

public interface InstanceProvider {
    Object get();
}
