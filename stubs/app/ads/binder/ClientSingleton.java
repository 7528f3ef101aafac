// Stand-in for Google Mobile Ads' client singleton (not the real library): instance is the one instance,
// clientApi its client API entry.
package app.ads.binder;

public final class ClientSingleton {
    public static final ClientSingleton instance = new ClientSingleton();

    public final ClientApi clientApi = new ClientApi();
}
