/*
 * A Producer that returns the time field of its state, cast to TripStore. The field is null after
 * StateReset runs, until something sets it again.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class LabelGetter implements Producer {
    public final ObstacleArea state;

    public LabelGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).time;
    }
}
