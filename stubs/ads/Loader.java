// Stand-in for a library loader interface that MixedHandler implements (not the real library; Play services'
// phenotype config loader and the Google Mobile Ads flag initialiser share it): declaration only, reached by
// nothing the app runs.
package ads;

public interface Loader {
    Object load();
}
