package app.departures;

import app.action3.Producer;
import app.analytics3.ActionKind;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.departure.DeparturePlanRepository;
import app.flags3.Navigator;
import kotlin.Unit;
import departure.DepartureTimer;

/**
 * Producer that clears the planner error state and then logs the departure-timer action.
 */
public final class DepartureTimerTracker implements Producer {

    public DepartureTimerTracker(Navigator EventData2, DepartureHost departureTimerHost) {
        this.tracker = EventData2;
        this.host = departureTimerHost;
    }

    @Override
    public final Object invoke() {
        Unit timer = Unit.INSTANCE;
        // No timer is passed, so the state is cleared to null.
        DepartureTimer departureTimer = null;
        MutableStateFlow errorState = ((DeparturePlanRepository) this.host).errorState;
        // The state is cleared before tracking, so the event is recorded only after the update
        // succeeds.
        errorState.setValue(departureTimer);
        Navigator trip = (Navigator) this.tracker;
        trip.track(ActionKind.DepartureTimer);
        return Unit.INSTANCE;
    }

    /** The timer opened from the departure timers' list: kept in the host as the one edited, then its screen tracked (opened). */
    public final Object invoke(DepartureTimer departureTimer) {
        ((DeparturePlanRepository) this.host).errorState.setValue(departureTimer);
        ((Navigator) this.tracker).track(ActionKind.DepartureTimer);
        return Unit.INSTANCE;
    }

    public final Navigator tracker;
    public final DepartureHost host;
}
