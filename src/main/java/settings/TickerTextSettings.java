package settings;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticker's settings. NotificationServices fills a fresh object from "sharedPrefName" on every
 * post; the initial values here are the defaults it reads with. TickerNotifier shows the ticker
 * with them.
 */
public class TickerTextSettings {
    /** enableTickerText, default false. */
    public boolean enableTickerText = false;
    /** isDisplayUnderBar, default false: the ticker window sits below the custom bar's height. */
    public boolean displayUnderBar = false;
    /** tickerTextStyle, default 0: the TickerViewGroup animation style 0..4. */
    public int style = 0;
    /**
     * tickerTextColor, default 0: 0 the custom colours below, 1 the current app's colour, any
     * other value the notifying app's theme colour.
     */
    public int backgroundMode = 0;
    /** tickerTextMaxLine, default 1: lines shown per ticker, 6 for all. */
    public int maxLine = 1;
    /** tickerBackgroundColor, default opaque black. */
    public int backgroundColor = Color.BLACK;
    /** tickerAccentColor, default opaque white. */
    public int accentColor = Color.WHITE;
    /** tickerAnimationSpeed, default 900: ms per line. */
    public int animationSpeed = 900;
    /** tickerTapToOpenNotification, default false. */
    public boolean tapToOpen = false;
    /** Packages that get no ticker. No screen fills it, so it stays empty. */
    public final List<String> packageNames = new ArrayList<>();
}
