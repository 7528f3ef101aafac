// Stand-in for AndroidX Core's InputContentInfoCompat base implementation (not the real library): declaration
// only, reached by nothing the app runs. It keeps the values it is given.
package contentinfo;

import android.content.ClipDescription;
import android.net.Uri;

public class LegacyContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;
    public final int extra;

    public LegacyContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int flags, int extra) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
        this.extra = extra;
    }
}
