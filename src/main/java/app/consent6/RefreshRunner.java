/*
 * Producer that, on each call, casts its stored AuthStore to Navigator, calls refresh on it and
 * returns Unit.
 */
package app.consent6;

import app.action3.Producer;

import app.flags3.Navigator;

import kotlin.Unit;

public final class RefreshRunner implements Producer {
    public final AuthStore refresher;

    public RefreshRunner(AuthStore refresher) {
        this.refresher = refresher;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.refresher).refresh();
        return Unit.INSTANCE;
    }
}
