/*
 * Writes a value into the shared DataHolder's stateHandle and returns that same value, so an
 * ActiveVehicleProvider built on the same holder returns it on its next call.
 */
package app.actions3;

import app.action3.Producer;
import app.airconditioning.DataHolder;
import app.climate6.StopState;

import kotlin.Unit;

public final class ActiveVehicleSetter implements Producer {
    public final DataHolder holder;

    public ActiveVehicleSetter(DataHolder dataHolder) {
        this.holder = dataHolder;
    }

    @Override
    public final Object invoke() {
        StopState activeVehicle = (StopState) (Object) Unit.INSTANCE;
        // The holder is written before the return, so any reader of stateHandle sees the new value
        // as soon as invoke returns.
        this.holder.stateHandle = activeVehicle;
        return activeVehicle;
    }
}
