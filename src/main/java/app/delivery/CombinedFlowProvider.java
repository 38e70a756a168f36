/*
 * On each invoke, returns the result of EnrollmentScreenKt.withMutexLock applied to the session's
 * actionQueue and scope, a reference to the source's isDataValid check, and a CollectBlock that
 * yields flowFactory's Flow.
 */
package app.delivery;

import app.action3.Producer;

import app.screens2.EnrollmentScreenKt;

import app.vehicle.backup.ReceiverStateAccessor;

import shop.VehicleSessionStopper;

public final class CombinedFlowProvider implements Producer {
    public final SessionSource source;
    public final FlowProvider flowFactory;

    public CombinedFlowProvider(SessionSource source, FlowProvider flowFactory) {
        this.source = source;
        this.flowFactory = flowFactory;
    }

    @Override
    public final Object invoke() {
        // The source must be a VehicleSessionStopper, or this cast throws ClassCastException.
        VehicleSessionStopper session = (VehicleSessionStopper) this.source;

        return EnrollmentScreenKt.withMutexLock(session.actionQueue, session.scope,
                new ReceiverStateAccessor(0, 19, SessionSource.class, this.source,
                        "isDataValid", "isDataValid()Z"),
                new CollectBlock(this, null));
    }
}
