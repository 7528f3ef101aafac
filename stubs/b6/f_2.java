// Stand-in for Google Mobile Ads' AdLoadCallback (not the real library): C(ad) is called when a load
// succeeds, B(error) when it fails; both do nothing unless overridden.
package b6;

public abstract class f_2 {
    public void C(Object ad) {
    }

    public void B(l3.k_2 error) {
    }
}
