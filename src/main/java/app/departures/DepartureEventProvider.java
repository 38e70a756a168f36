/*
 * Produces a flow of departure service events on each invoke: it builds an AccountEvent of type
 * ServiceEvent named "departure", hands it to the ConnectionManager's observe, and returns that
 * flow wrapped in a FlowWrapper. The three null arguments leave those event fields empty.
 */
package app.departures;

import app.action3.Producer;
import asyncevent.AccountEvent;
import asyncevent.ConnectionManager;
import app.events8.EventType;
import kotlinx.coroutines.flow.Flow;
import billing.address.FlowWrapper;

public final class DepartureEventProvider implements Producer {

    public DepartureEventProvider(ConnectionManager realEventSource) {
        this.eventSource = realEventSource;
    }

    @Override
    public final Object invoke() {
        AccountEvent vehicleEvent = new AccountEvent(EventType.ServiceEvent, "departure", null, null, null, 60);
        Flow flow = this.eventSource.observe(vehicleEvent);
        return new FlowWrapper(flow, 4);
    }

    public final ConnectionManager eventSource;
}
