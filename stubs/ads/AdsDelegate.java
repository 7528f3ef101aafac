// Stand-in for a Google Mobile Ads internal (not the real library) that MixedHandler can be built around:
// declaration only, reached by nothing the app runs.
package ads;

public class AdsDelegate {
}
