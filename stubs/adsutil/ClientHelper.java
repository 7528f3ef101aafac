// Stand-in for a Google Mobile Ads client helper (not the real library): declaration only, reached by no job.
package adsutil;

public class ClientHelper {
}
