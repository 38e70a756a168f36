/*
 * Assigns Unit.INSTANCE, cast to Boolean, to the holder's authenticated field, the field
 * ReadHolderValue returns, then yields Unit; the holder must be a TokenRefresher.
 */
package app.parking;

import kotlin.Unit;

import app.action3.Producer;

import app.auth3.TokenRefresher;

public final class ResetCachedFlagAction implements Producer {
    public final Refreshable holder;

    public ResetCachedFlagAction(Refreshable stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean bool = (Boolean) (Object) unit;
        ((TokenRefresher) this.holder).authenticated = bool;
        return unit;
    }
}
