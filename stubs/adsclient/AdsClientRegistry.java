// Stand-in for Google Mobile Ads' client registry (not the real library): declaration only, reached by nothing the app runs.
package adsclient;

import ads.FlagStore;
import adsutil.ClientHelper;

public class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final FlagStore flagStore = new FlagStore();
    public final ClientHelper clientHelper = new ClientHelper();
}
