/*
 * A Producer that reads the route field of its state on every invoke. SelectedPageUpdater writes
 * this field, and the state must be a TripStore.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class CountGetter implements Producer {
    public final ObstacleArea state;

    public CountGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).route;
    }
}
