/*
 * Builds the flow for the guest user count check. It passes the session's garage state flow, its
 * pending job and its count validity check to EnrollmentScreenKt.withMutexLock, along with a block
 * that collects the flow of the UserFlowProvider given to the constructor. Equal consecutive
 * values are dropped before the flow is returned.
 */
package app.search;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.garage2.GarageStateHolder;

import kotlin.jvm.functions.Function0;

import app.screens2.EnrollmentScreenKt;

public final class GuestUsersCountValidator implements Producer {
    public final UserFlowProvider guestCountCheck;

    public GuestUsersCountValidator(CarStatusRepository session, UserFlowProvider guestCountCheck) {
        this.session = session;
        this.guestCountCheck = guestCountCheck;
    }

    @Override
    public Object invoke() {
        StateFlow stateFlow = ((GarageStateHolder)this.session).garageStateFlow;
        Function0<Boolean> validityCheck = this.session::isGuestUsersCountValid;
        // The null continuation never runs the block; each invoke makes a copy through create with
        // the caller's continuation.
        GuestUsersCountCheckLambda block = new GuestUsersCountCheckLambda(this, null);

        return FlowKt.distinctUntilChanged(EnrollmentScreenKt.withMutexLock(stateFlow,
                ((GarageStateHolder)this.session).pendingJob, validityCheck, block));
    }

    public final CarStatusRepository session;
}
