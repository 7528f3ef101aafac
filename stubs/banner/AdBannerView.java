// Stand-in for Google Mobile Ads' AdView, the banner (not the real library). No service is contacted:
// loadAd completes on the main looper by showing a plain placeholder, a TextView naming the ad unit.
package banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdBannerView extends FrameLayout {
    public String adUnitId;
    public l3.AdSize adSize;

    public AdBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(l3.AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(l3.AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Banner ad: " + adUnitId);
                placeholder.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        });
    }
}
