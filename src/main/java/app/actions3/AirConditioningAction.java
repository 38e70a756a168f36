/*
 * Builds, on each call, a flow of the connection manager's events that match the
 * "air-conditioning" service event, wrapped in a MappedFlowR.
 */
package app.actions3;

import app.action3.Producer;
import app.events8.EventType;
import app.vehicle.ui3.MappedFlowR;

import asyncevent.AccountEvent;
import asyncevent.ConnectionManager;

public final class AirConditioningAction implements Producer {
    public final ConnectionManager eventSender;

    public AirConditioningAction(ConnectionManager connectionManager) {
        this.eventSender = connectionManager;
    }

    @Override
    public final Object invoke() {
        // observe is called again on every invoke, so each caller gets its own flow rather than a
        // shared one.
        return new MappedFlowR(this.eventSender.observe(new AccountEvent(EventType.ServiceEvent, "air-conditioning", null, null, null, 60)), 20);
    }
}
