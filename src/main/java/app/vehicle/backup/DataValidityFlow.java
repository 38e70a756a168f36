/*
 * Handles an event, ignoring its value, by passing four things to withMutexLock: the
 * DeviceStateHolder's dataState and lock, a reference to isDataValid on the state, and an
 * ObserveDataValidFunction. That function in turn runs the held ObserveFlowAction.
 */
package app.vehicle.backup;

import app.action3.SuspendHandler;

import app.screens2.EnrollmentScreenKt;

import app.viewmodel.DeviceStateHolder;

import kotlin.coroutines.Continuation;

public final class DataValidityFlow implements SuspendHandler {
    public final ObserveFlowAction action;
    public final BackupState state;

    public DataValidityFlow(BackupState backupState, ObserveFlowAction observeFlowAction) {
        this.state = backupState;
        this.action = observeFlowAction;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        DeviceStateHolder deviceStateHolder = (DeviceStateHolder) this.state;
        return EnrollmentScreenKt.withMutexLock(deviceStateHolder.dataState, deviceStateHolder.lock, new ReceiverStateAccessor(0, 0, BackupState.class, this.state, "isDataValid", "isDataValid()Z"), new ObserveDataValidFunction(this, null));
    }
}
