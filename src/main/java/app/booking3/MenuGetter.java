/*
 * A Producer that returns the slot field of its state, cast to TripStore. MenuUpdater writes this
 * same field.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class MenuGetter implements Producer {
    public final ObstacleArea state;

    public MenuGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).slot;
    }
}
