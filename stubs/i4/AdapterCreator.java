// Stand-in for Google Mobile Ads' mediation adapter creator (not the real library): no mediation exists,
// so it holds nothing.
package i4;

public final class AdapterCreator {
}
