// Stand-in for Google Mobile Ads' client API entry (not the real library): the object
// r3.AdLoaderBuilderCall builds an ad loader builder through. The stand-in needs nothing from it.
package app.ads.binder;

public final class ClientApi {
}
