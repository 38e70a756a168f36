/*
 * Collects flow values for the backup apply screen in one of two modes picked by switchId. Mode 0
 * receives the Result of applying a backup. On success it updates the view model state, records
 * the applied backup, then collects the view model's event flow with a mode-1 collector. On error
 * it clears the applied backup and shows the error. Mode 1 receives OperationRequest values and
 * either collects the backup flow for the service or reports the request's error code. Both modes
 * return COROUTINE_SUSPENDED when a nested call suspends and Unit otherwise.
 */
package app.backup;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;
import app.emitter.OperationRequest;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.ui9.ChargingSessionComposables;
import app.vehicle.backup.NotifyResultAction;
import app.vehicle.backup2.AppliedBackup;
import exceptions.NoWhenBranchMatchedException;
import app.collect.Flow;
import app.collect.FlowCollector;
import flowimpl.ChannelFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ActionCollector implements FlowCollector {
    // 0 handles the result of applying a backup, anything else handles operation requests
    public final int switchId;
    public final BackupViewModel2 viewModel;
    /**
     * Service the backup belongs to; it is stored in AppliedBackup, handed on to the mode-1
     * collector and passed to createBackupFlow.
     */
    public final String serviceName;

    public ActionCollector(BackupViewModel2 viewModel, String serviceName, int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
        this.serviceName = serviceName;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.switchId) {
            case 0: {
                Result result = (Result) value;
                BackupViewModel2 viewModel = this.viewModel;
                // Only SuccessResult and ErrorResult are handled; any other Result subtype reaches
                // the NoWhenBranchMatchedException below.
                boolean success = result instanceof SuccessResult;
                Object unit = Unit.INSTANCE;
                NotifyResultAction notifier = viewModel.backupServiceStateSource;
                Object outcome;
                if (success) {
                    // Mask 95 differs from the failure branch's 91 only by bit value 4, so, read
                    // the same way, only the sixth field changes here, to true.
                    viewModel.setState(ApplyDeleteState.copy((ApplyDeleteState) viewModel.getState(), null, null, false, false, false, true, false, 95));
                    String serviceName = this.serviceName;
                    notifier.setAppliedBackup(new AppliedBackup(serviceName, true));
                    // The new mode-1 collector handles every event this flow emits; emit finishes
                    // only when that collection finishes or suspends.
                    outcome = ((Flow) FlowHelper.asFlow(viewModel.backupEventFlow)).collect(new ActionCollector(viewModel, serviceName, 1), continuation);
                    // Any result other than the suspension marker is replaced by Unit, so callers
                    // see one or the other.
                    if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = unit;
                    }
                } else {
                    if (!(result instanceof ErrorResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    notifier.setAppliedBackup(null);
                    // Mask 91 clears only the third and sixth fields, ending the in-progress
                    // state after a failure.
                    viewModel.setState(ApplyDeleteState.copy((ApplyDeleteState) viewModel.getState(), null, null, false, false, false, false, false, 91));
                    outcome = viewModel.backupStateFlowSource.checkAndShow((ErrorResult) result, continuation);
                    if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = unit;
                    }
                }
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            default: {
                OperationRequest request = (OperationRequest) value;
                Object unit = Unit.INSTANCE;
                // A null request changes nothing and emit returns Unit.
                if (request != null) {
                    BackupViewModel2 viewModel = this.viewModel;
                    Object outcome;
                    // On success, the backup flow for this service is collected by a
                    // BackupStateCollector in mode 0 that holds the same view model.
                    if (ChargingSessionComposables.isSuccess(request)) {
                        Flow backupFlow = viewModel.backupFlowSource.createBackupFlow(this.serviceName);
                        BackupStateCollector collector = new BackupStateCollector(viewModel, 0);
                        outcome = ((ChannelFlow) backupFlow).collect(collector, continuation);
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        if (outcome != suspended) {
                            outcome = unit;
                        }
                        if (outcome != suspended) {
                            outcome = unit;
                        }
                    } else if (ChargingSessionComposables.isError(request)) {
                        viewModel.backupServiceStateSource.setAppliedBackup(null);
                        // The request's errorCode becomes the message of a plain Exception; only
                        // that exception is supplied to ErrorResult, the other arguments are null.
                        ErrorResult error = new ErrorResult(new Exception(request.errorCode), null, null, null, 62);
                        outcome = viewModel.backupStateFlowSource.checkAndShow(error, continuation);
                        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            outcome = unit;
                        }
                    } else {
                        outcome = unit;
                    }
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = outcome;
                    }
                }
                return unit;
            }
        }
    }
}
