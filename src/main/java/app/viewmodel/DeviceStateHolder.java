package app.viewmodel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.vehicle.backup.BackupState;
import app.vehicle.backup2.VehicleServicesBackup;
import app.vehicle.backup2.AppliedBackup;
import app.vehicle.backup2.NamedItem;

import callbacks.SuspendAction;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Holds a nullable state and an action status, each exposed as a read-only flow.
 */
public final class DeviceStateHolder implements BackupState, SuspendAction, SuspendCallback {

    public VehicleServicesBackup backup;
    public NamedItem dataFlag;

    /**
     * Cast to ValidityTracker in execute, so the instance passed in must also implement it.
     */
    public final AppContext repository;
    /** Mutex owned by this holder. */
    public final kotlinx.coroutines.sync.Mutex lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public final MutableStateFlow stateFlow;
    public final StateFlow stateReader;

    public final MutableStateFlow actionFlow;
    public final StateFlow actionReader;

    /** The applied backup as its observers read it (the state flow, read-only). */
    public final StateFlow state;
    /** The backups' result under the name the validity flow locks it by (DataValidityFlow): the same flow as [actionReader]. */
    public final StateFlow dataState;
    /** Where the create/apply actions report the applied backup; null clears it. */
    public final Results results = new Results();
    /** The cache's validity that a new backup or a changed one makes stale (the repository). */
    public final AppContext tracker;

    public DeviceStateHolder(AppContext repository) {
        this.repository = repository;
        // State starts as null, meaning no value yet; execute sets it back to null.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.stateReader = FlowKt.asStateFlow(this.stateFlow);

        // Action status starts as Loading, the same value execute restores.
        this.actionFlow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.actionReader = FlowKt.asStateFlow(this.actionFlow);
        this.state = this.stateReader;
        this.dataState = this.actionReader;
        this.tracker = repository;
    }

    /**
     * The services backups as the backup screens load them (the action status: Loading until the
     * list arrives, then its result; BackupSaveContinuation stores each result here).
     */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<app.flow3.Result<java.util.List<VehicleServicesBackup>>> getUiState() {
        return actionFlow;
    }

    /** The backups' result, read-only (ServiceBackupListFetcher takes the first finished one). */
    @SuppressWarnings("unchecked")
    public final StateFlow<app.flow3.Result<java.util.List<VehicleServicesBackup>>> getBackups() {
        return actionReader;
    }

    /** The applied backup (null until one is applied): the state flow, read-only (ServiceBackupLookup reads its id). */
    @SuppressWarnings("unchecked")
    public final StateFlow<AppliedBackup> getCurrentBackup() {
        return state;
    }

    /** The cache's validity: marked valid when the backups load, invalid when they fail (cleared by execute). */
    public final ValidityTracker getDefaultHandler() {
        return (ValidityTracker) repository;
    }

    /** Whether the loaded backups are still valid (the validity flow's check, DataValidityFlow). */
    public final boolean isDataValid() {
        return ((ValidityTracker) repository).isValid();
    }

    /** Hands an applied backup (or null) to the state flow that the backup screens observe. */
    public final class Results {
        public final void update(AppliedBackup appliedBackup) {
            stateFlow.setValue(appliedBackup);
        }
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
        stateFlow.setValue(null);
        return Unit.INSTANCE;
    }
}
