// Stand-in for Google Mobile Ads' client singleton (not the real library): e is the instance, b its client
// API entry.
package app.ads.binder;

public final class n_2 {
    public static final n_2 e = new n_2();

    public final ClientApi b = new ClientApi();
}
