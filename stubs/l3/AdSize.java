// Stand-in for Google Mobile Ads' AdSize (not the real library):
// getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context, widthDp) keeps the width with the usual
// anchored banner height of 50 dp.
package l3;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
