/*
 * A Producer that returns the items list of its state, cast to TripStore. It hands back that list
 * object itself rather than a copy.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class ItemsGetter implements Producer {
    public final ObstacleArea state;

    public ItemsGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).items;
    }
}
