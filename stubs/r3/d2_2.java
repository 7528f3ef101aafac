// Stand-in for a Google Mobile Ads internal type (not the real library): the ad request parcel that only r3.b0_2 names,
// as a parameter or return type. Nothing in the app uses it, so it declares nothing.
package r3;

public interface d2_2 {
}
