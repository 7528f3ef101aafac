// Stand-in for AndroidX Core's TypefaceCompat style extractor (not the real library): declaration only,
// reached by nothing the app runs.
package graphics;

public interface FontStyleExtractor {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
