package callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import state.AppState;

/**
 * The screens' back callbacks; kind selects the screen: 1 battery bar, 2 custom status bar, 3 gesture,
 * 4 indicator, 6 ticker text, and any other value (5, the permission screen) one with no back ad.
 * A screen holding its loaded back interstitial shows it; once the ad is dismissed FullScreenCallback
 * clears the screen's ad and dispatches back again, which then closes the screen. A screen without a
 * loaded interstitial is closed at once.
 */
public final class InterstitialBackCallback extends OnBackPressedCallback {
    public final Activity host;
    public final int kind;

    public InterstitialBackCallback(Activity host, boolean enabled, int kind) {
        super(enabled);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                showOrFinish(((BatteryBarActivity) host).bannerAds);
                return;
            case 2:
                showOrFinish(((CustomStatusBarActivity) host).helper);
                return;
            case 3:
                showOrFinish(((GestureActivity) host).bannerAds);
                return;
            case 4:
                showOrFinish(((IndicatorActivity) host).styleHelper);
                return;
            case 6:
                showOrFinish(((TickerTextActivity) host).styleHelper);
                return;
            default:
                host.finish();
                return;
        }
    }

    /**
     * Shows the interstitial over the screen and marks it showing on the app-open manager, or closes the
     * screen when no interstitial is loaded.
     */
    private void showOrFinish(t3.InterstitialAd interstitial) {
        if (interstitial == null) {
            host.finish();
            return;
        }
        AppOpenManager appOpenManager = AppState.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isInterstitialShowing = true;
        }
        interstitial.show(host);
    }
}
