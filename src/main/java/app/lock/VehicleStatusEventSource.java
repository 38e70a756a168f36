/*
 * Producer that subscribes to vehicle-status service events for the access and lights topics
 * through the ConnectionManager. It returns the event flow wrapped in a MappingFlow. Each invoke
 * opens a new observation.
 */
package app.lock;

import asyncevent.AccountEvent;
import app.action3.Producer;
import asyncevent.ConnectionManager;
import app.events8.EventType;
import app.parking.pay.MappingFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.SetsKt;
import java.util.Set;

public final class VehicleStatusEventSource implements Producer {
    /**
     * Created once for the class and shared by every subscription this class makes.
     */
    public static final Set topics = SetsKt.setOf(new String[]{"access", "lights"});
    public final ConnectionManager client;

    public VehicleStatusEventSource(ConnectionManager connectionManager) {
        this.client = connectionManager;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        AccountEvent accountEvent = new AccountEvent(EventType.ServiceEvent, "vehicle-status", topics, null, null, 56);
        Flow flow = this.client.observe(accountEvent);
        return new MappingFlow(flow, 14);
    }
}
