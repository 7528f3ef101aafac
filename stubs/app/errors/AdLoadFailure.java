// Stand-in for Google Mobile Ads' LoadAdError as the app-open load callback receives it (not the real
// library). The stand-in app-open load never fails, so nothing builds one.
package app.errors;

public class AdLoadFailure {
}
