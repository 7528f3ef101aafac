// Stand-in for a class of AndroidX Fragment (not the real library) that only MixedHandler's unreached
// constructor names as its parameter type: nothing of it is used.
package androidx.fragment.app;

public class g1_2 {
}
