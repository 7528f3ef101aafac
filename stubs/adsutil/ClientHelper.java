// Stand-in for a Google Mobile Ads client helper (not the real library): declaration only, reached by nothing the app runs.
package adsutil;

public class ClientHelper {
}
