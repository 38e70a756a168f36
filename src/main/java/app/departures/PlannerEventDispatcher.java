/*
 * Sets the host's errorState to a given departure timer, and invoke does the same with null. The
 * host must be a DeparturePlanRepository, or the cast throws ClassCastException.
 */
package app.departures;

import app.action3.Producer;
import app.departure.DeparturePlanRepository;
import kotlin.Unit;
import departure.DepartureTimer;

public final class PlannerEventDispatcher implements Producer {

    public final DepartureHost host;

    public PlannerEventDispatcher(DepartureHost host) {
        this.host = host;
    }

    public final void dispatchEvent(DepartureTimer departureTimer) {
        DeparturePlanRepository departureTimerRepositoryImpl = (DeparturePlanRepository) this.host;
        // Setting a timer equal to the current value leaves the state unchanged, as
        // MutableStateFlow ignores equal values.
        departureTimerRepositoryImpl.errorState.setValue(departureTimer);
    }

    @Override
    public final Object invoke() {
        // No timer is passed, which clears the error state.
        Unit timer = Unit.INSTANCE;
        dispatchEvent((DepartureTimer) null);
        return timer;
    }
}
