// Stand-in for AndroidX Core's font entry (not the real library): declaration only, reached by nothing the app runs.
// MixedHandler reads weight/italic, DelegatingAdapter reads index/selected.
package fonts;

public class FontEntry {
    public int weight;
    public boolean italic;
    public int index;
    public boolean selected;
}
