package app.viewmodel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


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

    public final MutableStateFlow stateFlow;
    public final StateFlow stateReader;

    public final MutableStateFlow actionFlow;
    public final StateFlow actionReader;

    public DeviceStateHolder(AppContext repository) {
        this.repository = repository;
        // State starts as null, meaning no value yet; execute sets it back to null.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.stateReader = FlowKt.asStateFlow(this.stateFlow);

        // Action status starts as Loading, the same value execute restores.
        this.actionFlow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.actionReader = FlowKt.asStateFlow(this.actionFlow);
    }

    /** Resets the repository and both flows to their initial values. */
    @Override
    public Object execute(Continuation<? super Unit> cont) {
        ((ValidityTracker) repository).clear();
        Loading loading = Loading.INSTANCE;
        MutableStateFlow actionFlow = this.actionFlow;
        // Fails fast with a NullPointerException if the flow is missing.
        actionFlow.getClass();
        actionFlow.setValue(loading);
        stateFlow.k(null);
        return Unit.INSTANCE;
    }
}
