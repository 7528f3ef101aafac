// Stand-in for AndroidX Core's TypefaceCompat style extractor as DelegatingAdapter names it (not the real
// library): declaration only, reached by nothing the app runs.
package fonts;

public interface FontStyleResolver {
    int getIndex(Object entry);

    boolean isSelected(Object entry);
}
