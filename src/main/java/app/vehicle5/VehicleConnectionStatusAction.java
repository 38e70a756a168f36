/*
 * Observes the vehicle-connection-status event. invoke asks the ConnectionManager to observe an
 * AccountEvent of type VehicleStatusEvent for UserType.AllUsers. It wraps the result in a
 * PoiFlowWrapper that also receives this action, and then in a MappedFlow, which it returns.
 */
package app.vehicle5;

import app.action3.Producer;
import app.asyncevent.mapping.AsyncEventMapper;

import asyncevent.AccountEvent;

import asyncevent.ConnectionManager;

import asyncevent.UserType;

import app.events8.EventType;

import app.poi.PoiFlowWrapper;

import billing.address.MappedFlow;

public final class VehicleConnectionStatusAction implements Producer {

    public final ConnectionManager vehicleStatusFlow;
    public final AsyncEventMapper eventSource;

    public VehicleConnectionStatusAction(ConnectionManager vehicleStatusFlow, AsyncEventMapper eventSource) {
        this.vehicleStatusFlow = vehicleStatusFlow;
        this.eventSource = eventSource;
    }

    @Override
    public final Object invoke() {
        ConnectionManager $this$map$iv = this.vehicleStatusFlow;
        AccountEvent cmd = new AccountEvent(EventType.VehicleStatusEvent, "vehicle-connection-status", null, null, UserType.AllUsers, 12);
        // Each call builds a new event and a new wrapper chain, and nothing is cached between
        // invocations.
        return new MappedFlow(new PoiFlowWrapper(16, $this$map$iv.observe(cmd), this), 24);
    }
}
