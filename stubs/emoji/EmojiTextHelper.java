// Stand-in for AndroidX emoji2's EmojiTextViewHelper (not the real library): declaration only, reached by nothing
// the app runs.
package emoji;

import android.widget.TextView;

public class EmojiTextHelper {
    public final TextView textView;

    public EmojiTextHelper(TextView textView) {
        this.textView = textView;
    }
}
