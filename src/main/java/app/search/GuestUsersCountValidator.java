package app.search;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.garage2.GarageStateHolder;

import app.map7.ActionDispatcher;

import app.screens2.EnrollmentScreenKt;

public final class GuestUsersCountValidator implements Producer {
    public final UserFlowProvider guestCountCheck;

    public GuestUsersCountValidator(CarStatusRepository session, UserFlowProvider guestCountCheck) {
        this.session = session;
        this.guestCountCheck = guestCountCheck;
    }

    @Override
    public Object invoke() {
        // Guards garageStateFlow with pendingJob; the isGuestUsersCountValid check decides whether
        // the block has to run.
        StateFlow stateFlow = ((GarageStateHolder)this.session).garageStateFlow;
        ActionDispatcher validityCheck = new ActionDispatcher(0, this.session,
                CarStatusRepository.class, "isGuestUsersCountValid", "isGuestUsersCountValid()Z", 0, 14);
        GuestUsersCountCheckLambda block = new GuestUsersCountCheckLambda(this, null);

        return FlowKt.distinctUntilChanged(EnrollmentScreenKt.withMutexLock(stateFlow,
                ((GarageStateHolder)this.session).pendingJob, validityCheck, block));
    }

    public final CarStatusRepository session;
}
