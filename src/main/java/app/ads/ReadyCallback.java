package app.ads;

import q3.c_2;

/**
 * Readiness callback; invoking it changes no state.
 */
public final class ReadyCallback implements c_2 {
    @Override
    public final void a() {
    }
}
