// Stand-in for Google Mobile Ads' AdSize (not the real library): a() stands for
// getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context, widthDp) and keeps the width with the usual
// anchored banner height of 50 dp.
package l3;

import android.content.Context;

public final class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}
