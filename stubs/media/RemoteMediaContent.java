// Stand-in for Google Mobile Ads' MediaContent (not the real library): wraps the media the native ad's
// remote returns.
package media;

public final class RemoteMediaContent {
    public final Object media;

    public RemoteMediaContent(Object media) {
        this.media = media;
    }
}
