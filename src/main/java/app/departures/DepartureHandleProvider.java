/*
 * Reports the host's loading state through isLoading. The host must be a DeparturePlanRepository;
 * any other DepartureHost makes invoke throw ClassCastException.
 */
package app.departures;

import app.action3.Producer;
import app.departure.DeparturePlanRepository;

public final class DepartureHandleProvider implements Producer {

    public DepartureHandleProvider(DepartureHost departureTimerHost) {
        this.host = departureTimerHost;
    }

    @Override
    public final Object invoke() {
        return ((DeparturePlanRepository) this.host).isLoading();
    }

    public final DepartureHost host;
}
