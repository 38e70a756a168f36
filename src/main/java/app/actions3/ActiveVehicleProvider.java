/*
 * Hands out the value currently stored in the DataHolder's stateHandle; a setter sharing the same
 * holder changes what later calls return.
 */
package app.actions3;

import app.action3.Producer;
import app.airconditioning.DataHolder;

public final class ActiveVehicleProvider implements Producer {
    public final DataHolder holder;

    public ActiveVehicleProvider(DataHolder dataHolder) {
        this.holder = dataHolder;
    }

    @Override
    public final Object invoke() {
        return this.holder.stateHandle;
    }
}
