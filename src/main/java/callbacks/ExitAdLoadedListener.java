package callbacks;

import adcontent.NativeAdContent;

import app.ads.ActivityHolder;

/**
 * Native-ad loaded listener that AdLayoutListener registers for the main screen's exit ad; kind selects
 * what is done with the ad. Kind 1 keeps it in MainActivity.nativeAd, where onBackPressed finds it to
 * show the exit sheet.
 */
public final class ExitAdLoadedListener implements NativeAdContent.OnNativeAdLoadedListener {
    public final ActivityHolder holder;
    public final int kind;

    public ExitAdLoadedListener(ActivityHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdContent ad) {
        switch (kind) {
            case 1:
                holder.activity.nativeAd = ad;
                return;
            default:
                return;
        }
    }
}
