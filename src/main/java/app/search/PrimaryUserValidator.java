/*
 * Builds the flow for the primary user check. It passes the session's user state flow, its load
 * job and its primary user validity check to EnrollmentScreenKt.withMutexLock, along with a block
 * that collects the PrimaryUserFlowProvider flow. Equal consecutive values are dropped before the
 * flow is returned.
 */
package app.search;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.garage2.GarageStateHolder;

import kotlin.jvm.functions.Function0;

import app.screens2.EnrollmentScreenKt;

public final class PrimaryUserValidator implements Producer {
    public final PrimaryUserFlowProvider primaryUserCheck;

    public PrimaryUserValidator(CarStatusRepository session, PrimaryUserFlowProvider primaryUserCheck) {
        this.session = session;
        this.primaryUserCheck = primaryUserCheck;
    }

    @Override
    public Object invoke() {
        StateFlow stateFlow = ((GarageStateHolder)this.session).userStateFlow;
        Function0<Boolean> validityCheck = this.session::isPrimaryUserValid;
        // The null continuation never runs the block; each invoke makes a copy through create with
        // the caller's continuation.
        PrimaryUserValidLambda block = new PrimaryUserValidLambda(this, null);

        return FlowKt.distinctUntilChanged(EnrollmentScreenKt.withMutexLock(stateFlow,
                ((GarageStateHolder)this.session).loadJob, validityCheck, block));
    }

    public final CarStatusRepository session;
}
