/*
 * Turns an item's place in the TripStore items list into a FlowStep, which pairs a one-based
 * position with the list size.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import app.testdrive.ChargingItem;
import app.testdrive.FlowStep;
import kotlin.Unit;

public final class PositionCalculator implements Producer {
    public final ObstacleArea state;

    public PositionCalculator(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    public final FlowStep positionOf(ChargingItem chargingItem) {
        TripStore tripStore = (TripStore) this.state;
        // indexOf is zero-based and gives -1 for an absent item. The third of five items therefore
        // yields (3, 5), and a missing item yields (0, 5).
        return new FlowStep(tripStore.items.indexOf(chargingItem) + 1, tripStore.items.size());
    }

    @Override
    public final Object invoke() {
        return positionOf((ChargingItem) (Object) Unit.INSTANCE);
    }
}
