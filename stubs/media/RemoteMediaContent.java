// Stand-in for Google Mobile Ads' MediaContent (not the real library): wraps the media the native ad's
// remote returns. Declaration only, reached by nothing the app runs: the stand-in native ad has no media.
package media;

public final class RemoteMediaContent {
    public final Object media;

    public RemoteMediaContent(Object media) {
        this.media = media;
    }
}
