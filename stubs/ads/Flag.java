// Stand-in for a Google Mobile Ads flag (not the real library): declaration only, reached by nothing the app runs.
package ads;

public class Flag {
}
