// Stand-in for Play services' phenotype content-provider loader (not the real library):
// declaration only, reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class k3_2 {
    public static final String[] i = {"key", "value"};
    public ContentResolver a;
    public Uri b;
}
