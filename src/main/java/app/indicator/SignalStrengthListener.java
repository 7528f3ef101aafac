/*
 * Relays each signal-strength change from the telephony framework to the status bar controller by
 * calling its updateSimIcons, which takes no arguments, so the new strength values themselves are
 * not handed over.
 */
package app.indicator;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    public final StatusBarController host;

    public SignalStrengthListener(StatusBarController host) {
        this.host = host;
    }


    @Override /* android.telephony.PhoneStateListener */
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        StatusBarController controller = this.host;
        String tag = controller.tag;
        signalStrength.getGsmSignalStrength();
        controller.getClass();
        controller.updateSimIcons();
    }
}
