/*
 * Records one DeparturePlannerTemperature action through the Navigator on every invoke and returns
 * Unit; it holds no other state.
 */
package app.departures;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class PlannerTemperatureTracker implements Producer {

    public PlannerTemperatureTracker(Navigator realTrackerTalk) {
        this.tracker = realTrackerTalk;
    }

    @Override
    public final Object invoke() {
        Navigator trip = (Navigator) this.tracker;
        trip.track(ActionKind.DeparturePlannerTemperature);
        return Unit.INSTANCE;
    }

    public final Navigator tracker;
}
