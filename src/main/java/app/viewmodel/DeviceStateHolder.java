package app.viewmodel;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;

import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.vehicle.backup.BackupState;
import app.vehicle.model.DeviceDetails;

import callbacks.SuspendAction;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Holds a nullable state and an action status, each exposed as a read-only flow.
 */
public final class DeviceStateHolder implements BackupState, SuspendAction, SuspendCallback {

    public DeviceRequest request;
    public DeviceDetails details;

    /**
     * Cast to ValidityTracker in execute, so the instance passed in must also implement it.
     */
    public final AppContext repository;
    /** Mutex owned by this holder. */
    public final Ku.c_2 lock = Ku.d_2.a();

    public final S0_2 stateFlow;
    public final B0_2 stateReader;

    public final S0_2 actionFlow;
    public final B0_2 actionReader;

    public DeviceStateHolder(AppContext repository) {
        this.repository = repository;
        // State starts as null, meaning no value yet; execute sets it back to null.
        this.stateFlow = F_2.c(null);
        this.stateReader = new B0_2(this.stateFlow);

        // Action status starts as Loading, the same value execute restores.
        this.actionFlow = F_2.c(Loading.INSTANCE);
        this.actionReader = new B0_2(this.actionFlow);
    }

    /** Resets the repository and both flows to their initial values. */
    @Override
    public Object execute(Continuation<? super Unit> cont) {
        ((ValidityTracker) repository).clear();
        Loading loading = Loading.INSTANCE;
        S0_2 actionFlow = this.actionFlow;
        // Fails fast with a NullPointerException if the flow is missing.
        actionFlow.getClass();
        actionFlow.l(null, loading);
        stateFlow.k(null);
        return Unit.INSTANCE;
    }
}
