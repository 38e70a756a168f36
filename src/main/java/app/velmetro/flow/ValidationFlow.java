/*
 * SuspendHandler that ignores its argument and returns the result of withMutexLock. That call runs
 * over the event stream and lock of the state's source, with a reference to the state's
 * isDataValid method and a CommissionWithSpecs bound to this handler.
 */
package app.velmetro.flow;

import app.action3.SuspendHandler;

import app.collect.ReadOnlyFlowWrapper;

import app.vehicle.backup.ReceiverStateAccessor;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.EnrollmentScreenKt;

import network.NetworkMonitor;

import kotlin.coroutines.Continuation;

public final class ValidationFlow implements SuspendHandler {
    public final DataFlowMapper mapper;
    public final CustomDriveAvailability state;

    public ValidationFlow(CustomDriveAvailability customDriveAvailability, DataFlowMapper dataFlowMapper) {
        this.state = customDriveAvailability;
        this.mapper = dataFlowMapper;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        CustomDriveAvailability customDriveAvailability = this.state;
        // state must be a NetworkMonitor at run time, or the casts throw; "isDataValid()Z" is the
        // JVM signature of a method that takes no arguments and returns a boolean.
        return EnrollmentScreenKt.withMutexLock(((NetworkMonitor) customDriveAvailability).source.getEvents(), ((NetworkMonitor) customDriveAvailability).source.lock, new ReceiverStateAccessor(0, 12, CustomDriveAvailability.class, customDriveAvailability, "isDataValid", "isDataValid()Z"), new CommissionWithSpecs(this, null));
    }
}
