// Stand-in for AndroidX Core's NotificationCompat.Builder.limitCharSequenceLength (not the real library):
// a notification text cut to at most 5120 characters.
package app.text;

public final class TextHelper {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public static CharSequence limitLength(CharSequence text) {
        if (text == null) {
            return null;
        }
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }
}
