/*
 * A Producer that, on each invoke, assigns the route field of its state viewed as a TripStore and
 * then returns Unit. CountGetter reads that field.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import app.testdrive.TestDriveDealer;
import kotlin.Unit;

public final class SelectedPageUpdater implements Producer {
    public final ObstacleArea state;

    public SelectedPageUpdater(ObstacleArea state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ((TripStore) state).route = (TestDriveDealer) (Object) Unit.INSTANCE;
        return Unit.INSTANCE;
    }
}
