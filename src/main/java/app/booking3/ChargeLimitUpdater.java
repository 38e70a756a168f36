/*
 * A Producer bound to one ObstacleArea, which must be a TripStore. Each invoke writes that store's
 * draft field, which SelectedPageGetter reads, and returns Unit.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import app.testdrive.ContactDetails;
import kotlin.Unit;

public final class ChargeLimitUpdater implements Producer {
    public final ObstacleArea state;

    public ChargeLimitUpdater(ObstacleArea state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ((TripStore) state).draft = (ContactDetails) (Object) Unit.INSTANCE;
        return Unit.INSTANCE;
    }
}
