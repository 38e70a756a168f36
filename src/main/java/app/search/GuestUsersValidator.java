package app.search;

import Eu.B0_2;
import Eu.F_2;

import app.action3.Producer;

import app.garage2.GarageStateHolder;

import app.map7.ActionDispatcher;

import app.screens2.EnrollmentScreenKt;

public final class GuestUsersValidator implements Producer {
    public final GuestUsersFlowProvider guestUsersCheck;

    public GuestUsersValidator(CarStatusRepository session, GuestUsersFlowProvider guestUsersCheck) {
        this.session = session;
        this.guestUsersCheck = guestUsersCheck;
    }

    @Override
    public Object invoke() {
        // Guards usersCountStateFlow with refreshJob; the areGuestUsersValid check decides whether
        // the block has to run.
        B0_2 stateFlow = ((GarageStateHolder) session).usersCountStateFlow;
        ActionDispatcher validityCheck = new ActionDispatcher(0, this.session,
                CarStatusRepository.class, "areGuestUsersValid", "areGuestUsersValid()Z", 0, 15);
        GuestUsersValidLambda block = new GuestUsersValidLambda(this, null);

        return F_2.o(EnrollmentScreenKt.withMutexLock(stateFlow,
                ((GarageStateHolder)this.session).refreshJob, validityCheck, block));
    }

    public final CarStatusRepository session;
}
