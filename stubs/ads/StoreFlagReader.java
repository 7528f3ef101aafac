// Stand-in for Google Mobile Ads' flag reader over a flag store (not the real library): declaration only,
// reached by nothing the app runs.
package ads;

public class StoreFlagReader {
    public final FlagStore store;

    public StoreFlagReader(FlagStore store) {
        this.store = store;
    }
}
