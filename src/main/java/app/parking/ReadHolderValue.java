/*
 * Producer returning the authenticated field of the holder, which must be a TokenRefresher;
 * ResetCachedFlagAction writes the same field.
 */
package app.parking;

import app.action3.Producer;

import app.auth3.TokenRefresher;

public final class ReadHolderValue implements Producer {
    public final Refreshable holder;

    public ReadHolderValue(Refreshable stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return ((TokenRefresher) this.holder).authenticated;
    }
}
