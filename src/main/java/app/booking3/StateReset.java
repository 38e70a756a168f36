/*
 * A Producer that sets the date and time fields of its state, cast to TripStore, to null and
 * returns Unit. TitleGetter and LabelGetter read these two fields.
 */
package app.booking3;

import app.action3.Producer;
import app.services2.TripStore;
import kotlin.Unit;

public final class StateReset implements Producer {
    public final ObstacleArea state;

    public StateReset(ObstacleArea state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        TripStore store = (TripStore) state;
        store.date = null;
        store.time = null;
        return Unit.INSTANCE;
    }
}
