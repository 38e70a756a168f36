/*
 * A Producer that answers, as a Boolean, whether the items list of its state contains
 * Unit.INSTANCE. The state must be a TripStore, because invoke casts it.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import app.testdrive.ChargingItem;
import kotlin.Unit;

public final class ContainsChecker implements Producer {
    public final ObstacleArea state;

    public ContainsChecker(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((TripStore) this.state).items.contains((Object) Unit.INSTANCE));
    }
}
