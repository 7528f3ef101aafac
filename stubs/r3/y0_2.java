// Stand-in for a Google Mobile Ads internal type (not the real library): a response-info interface that only r3.b0_2 names,
// as a parameter or return type. Nothing in the app uses it, so it declares nothing.
package r3;

public interface y0_2 {
}
