// Stand-in for javax.inject's Provider as MixedHandler implements it (not the real library): declaration only,
// reached by no job.
package inject;

public interface InstanceProvider {
    Object get();
}
