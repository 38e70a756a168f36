/*
 * Returns the host's current error through getError. As in DepartureHandleProvider, the host must
 * be a DeparturePlanRepository or the cast throws ClassCastException.
 */
package app.departures;

import app.action3.Producer;
import app.departure.DeparturePlanRepository;

public final class DepartureJobProvider implements Producer {

    public DepartureJobProvider(DepartureHost departureTimerHost) {
        this.host = departureTimerHost;
    }

    @Override
    public final Object invoke() {
        return ((DeparturePlanRepository) this.host).getError();
    }

    public final DepartureHost host;
}
