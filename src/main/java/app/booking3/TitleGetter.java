/*
 * A Producer that returns the date field of its state, cast to TripStore. StateReset sets this
 * field to null.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;

public final class TitleGetter implements Producer {
    public final ObstacleArea state;

    public TitleGetter(ObstacleArea obstacleArea) {
        this.state = obstacleArea;
    }

    @Override
    public final Object invoke() {
        return ((TripStore) this.state).date;
    }
}
