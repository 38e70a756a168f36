/*
 * A Producer that returns the draft field of its state, cast to TripStore. ChargeLimitUpdater
 * writes this same field.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class SelectedPageGetter implements Producer {
    public final ObstacleArea state;

    public SelectedPageGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).draft;
    }
}
