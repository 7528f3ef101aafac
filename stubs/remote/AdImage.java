// Stand-in for Google Mobile Ads' NativeAd.Image (not the real library): holds the image's drawable.
package remote;

import android.graphics.drawable.Drawable;

public final class AdImage {
    public final Drawable drawable;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
