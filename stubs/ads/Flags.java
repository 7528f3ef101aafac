// Stand-in for Google Mobile Ads' flag registry (not the real library): declaration only, reached by nothing the app runs.
package ads;

public final class Flags {
    public static Flag defaultFlag = new Flag();
}
