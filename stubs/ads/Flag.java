// Stand-in for a Google Mobile Ads flag (not the real library): declaration only, reached by no job.
package ads;

public class Flag {
}
