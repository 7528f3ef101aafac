// Stand-in for Google Mobile Ads' LoadAdError (not the real library): the code, message and domain of a
// failed load. Declaration only, reached by nothing the app runs: the stand-in loaders never fail, so only r3's binder
// code builds one.
package l3;

public class LoadAdError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
