/*
 * A Producer that, on each invoke, assigns the slot field of its state viewed as a TripStore and
 * then returns Unit. MenuGetter reads that field.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import app.testdrive.TestDriveVehicle;
import kotlin.Unit;

public final class MenuUpdater implements Producer {
    public final ObstacleArea state;

    public MenuUpdater(ObstacleArea state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ((TripStore) state).slot = (TestDriveVehicle) (Object) Unit.INSTANCE;
        return Unit.INSTANCE;
    }
}
