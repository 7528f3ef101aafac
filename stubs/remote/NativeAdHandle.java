// Stand-in for Google Mobile Ads' loaded native ad (not the real library): a placeholder whose remote
// answers with texts naming the ad unit it was loaded for, and whose icon is a plain grey square.
package remote;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import adcontent.NativeAdContent;

public final class NativeAdHandle extends NativeAdContent {
    public final NativeAdRemote remote;
    public final AdImage icon;

    public NativeAdHandle(String adUnitId) {
        this.remote = new NativeAdRemote("Placeholder ad: " + adUnitId,
                "Placeholder native ad for ad unit " + adUnitId, "Open");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        drawable.setSize(64, 64);
        this.icon = new AdImage(drawable);
    }
}
