package common;

import android.app.Dialog;
import android.content.SharedPreferences;

/**
 * Small helpers the app's code calls from several places.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /**
     * Sets two views of a dialog to their backgrounds: the highlighted and plain options of the
     * ticker colour and max-line dialogs.
     */
    public static void setBackgrounds(Dialog dialog, int firstId, int firstBackground, int secondId, int secondBackground) {
        dialog.findViewById(firstId).setBackgroundResource(firstBackground);
        dialog.findViewById(secondId).setBackgroundResource(secondBackground);
    }

    /**
     * Stores an int preference. apply() updates the in-memory values at once, so a read right
     * after sees the new value.
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores a boolean preference, as putInt does an int.
     */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Called only on items of lists that are always empty where it is called; each caller throws
     * right after, so it has nothing to do.
     */
    public static void ignore(Object item) {
    }
}
