// Stand-in for a Google Mobile Ads internal type (not the real library): a listener interface that only r3.b0_2 names,
// as a parameter or return type. Nothing in the app uses it, so it declares nothing.
package i4;

public interface e_2 {
}
