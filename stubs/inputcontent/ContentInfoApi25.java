// Stand-in for AndroidX Core's InputContentInfoCompat API 25 implementation (not the real library): declaration
// only, reached by nothing the app runs. It keeps the values it is given.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoApi25 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
