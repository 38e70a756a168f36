/*
 * Records a DeparturePlanner action through the Navigator each time invoke runs and returns Unit;
 * PlannerTemperatureTracker does the same for the temperature action.
 */
package app.departures;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class PlannerTracker implements Producer {

    public PlannerTracker(Navigator realTrackerTalk) {
        this.tracker = realTrackerTalk;
    }

    @Override
    public final Object invoke() {
        Navigator trip = (Navigator) this.tracker;
        trip.track(ActionKind.DeparturePlanner);
        return Unit.INSTANCE;
    }

    public final Navigator tracker;
}
