/*
 * Lazily builds an info log line saying a vehicle identifier was removed and its error is no
 * longer observed.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Vehicle;

public final class RemovedVehicleLogMessage implements Function0 {
    public final Vehicle.Identifier identifier;

    public RemovedVehicleLogMessage(Vehicle.Identifier identifier2) {
        this.identifier = identifier2;
    }

    @Override
    public final Object invoke() {
        return "updateRegisteredPairings(): " + this.identifier + " was removed so its error will not be observed anymore";
    }
}
