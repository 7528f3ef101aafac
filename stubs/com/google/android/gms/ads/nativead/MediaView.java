// Stand-in for Google Mobile Ads' MediaView (not the real library): a plain frame that keeps the media
// content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import media.RemoteMediaContent;

public class MediaView extends FrameLayout {
    public RemoteMediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(RemoteMediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
