/*
 * Builds the flow for the guest users check. It passes the session's user count state flow, its
 * refresh job and its guest user validity check to EnrollmentScreenKt.withMutexLock, along with a
 * block that collects the GuestUsersFlowProvider flow. Equal consecutive values are dropped before
 * the flow is returned.
 */
package app.search;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.garage2.GarageStateHolder;

import kotlin.jvm.functions.Function0;

import app.screens2.EnrollmentScreenKt;

public final class GuestUsersValidator implements Producer {
    public final GuestUsersFlowProvider guestUsersCheck;

    public GuestUsersValidator(CarStatusRepository session, GuestUsersFlowProvider guestUsersCheck) {
        this.session = session;
        this.guestUsersCheck = guestUsersCheck;
    }

    @Override
    public Object invoke() {
        StateFlow stateFlow = ((GarageStateHolder) session).usersCountStateFlow;
        Function0<Boolean> validityCheck = this.session::areGuestUsersValid;
        // The null continuation never runs the block; each invoke makes a copy through create with
        // the caller's continuation.
        GuestUsersValidLambda block = new GuestUsersValidLambda(this, null);

        return FlowKt.distinctUntilChanged(EnrollmentScreenKt.withMutexLock(stateFlow,
                ((GarageStateHolder)this.session).refreshJob, validityCheck, block));
    }

    public final CarStatusRepository session;
}
