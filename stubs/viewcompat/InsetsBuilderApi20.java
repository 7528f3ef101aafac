// Stand-in for AndroidX Core's WindowInsetsCompat builder for API 20-28 (not the real library): declaration
// only, reached by nothing the app runs.
package viewcompat;

public class InsetsBuilderApi20 {
}
