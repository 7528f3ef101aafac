// Stand-in for Google Mobile Ads' flag registry (not the real library): declaration only, reached by no job.
package ads;

public final class Flags {
    public static Flag defaultFlag = new Flag();
}
