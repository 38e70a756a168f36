package app.backup

import androidx.lifecycle.viewModelScope
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.ui10.toErrorState
import app.vehicle.backup.ObserveFlowAction
import app.vehicle.backup2.AppliedBackup
import app.vehicle.backup2.BackupContentType
import app.vehicle.backup2.BackupDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * The vehicle services backup screen's actions on its view model (BackupViewModel2: the backup with its apply and
 * delete dialogs, ApplyDeleteState), under the names the screen (app.screens2.BackupScreensKt) calls.
 */

/**
 * The key the apply and delete dialogs confirm with: the backup's id, the vehicle's (a services backup is stored per
 * vehicle: DeleteServicesBackup deletes by vehicle id, AppliedBackup records the applied one by id).
 */
val BackupState.backupName: String get() = id

/** Back to the previous screen (the held ListenerInvoker, as the other backup screens' onBack). */
fun BackupViewModel2.onGoBack() {
    clock.invoke()
}

fun BackupViewModel2.onApplyShow() = setState { copy(showApplyDialog = true) }

fun BackupViewModel2.onApplyCancel() = setState { copy(showApplyDialog = false) }

fun BackupViewModel2.onDeleteShow() = setState { copy(showDeleteDialog = true) }

fun BackupViewModel2.onDeleteCancel() = setState { copy(showDeleteDialog = false) }

/** The battery-limit dialog's only button: closes it. */
fun BackupViewModel2.onBatteryProtectionOk() = setState { copy(showBatteryLimitExceededDialog = false) }

fun BackupViewModel2.onErrorConsumed() = setState { copy(error = null) }

/** Opens the entry's detail: the detail selector picks the backup's function of that kind (and tracks the screen). */
fun BackupViewModel2.onOpenBackupContent(content: BackupContentType) {
    analyticsClient.invoke(
        when (content) {
            BackupContentType.Charging -> BackupDetail.Charging
            BackupContentType.AirConditioning -> BackupDetail.AirConditioning
        }
    )
}

/**
 * Restores the backup [backupId]. As the restore steps beside it (RestoreBackupCoroutine): the dialog closes; a battery
 * too low for charging blocks the restore (the battery-limit dialog) unless the car supports battery protection, in
 * which case the restore is recorded as one with battery support. The restore's result ends the progress overlay: a
 * success goes back, a failure shows the charging dialog for it (assumption: the apply flow's settled result is the
 * restore's outcome).
 */
fun BackupViewModel2.onApplyConfirm(backupId: String) {
    setState { copy(showApplyDialog = false) }
    viewModelScope.launch {
        val batteryBlocks = settingsRepository.invoke(Unit)
        if (batteryBlocks && !backupRepository.checkSupport()) {
            setState { copy(showBatteryLimitExceededDialog = true) }
            return@launch
        }
        backupServiceStateSource.invoke(AppliedBackup(backupId, batteryBlocks))
        setState { copy(applyInProgress = true) }
        backupFlowSource.load(backupId).collect { result ->
            when (result) {
                is SuccessResult<*> -> {
                    setState { copy(applyInProgress = false) }
                    clock.invoke()
                }
                is ErrorResult -> {
                    setState { copy(applyInProgress = false) }
                    backupStateFlowSource.checkAndShow(result)
                }
                else -> Unit
            }
        }
    }
}

/**
 * Deletes the backup [backupId] (the delete use case, FetchTokenAction, by the vehicle's id): the dialog closes and the
 * progress overlay shows until the request settles; a success goes back, a failure shows the error.
 */
fun BackupViewModel2.onDeleteConfirm(backupId: String) {
    setState { copy(showDeleteDialog = false, deleteInProgress = true) }
    viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        (backupEventHandler.invoke(backupId) as Flow<Any?>).collect { result ->
            when (result) {
                is SuccessResult<*> -> {
                    setState { copy(deleteInProgress = false) }
                    // The backups load afresh into the holder that the list reads (DeviceStateHolder's backups)
                    FlowUtils.collectFlow(ObserveFlowAction(backupEventHandler.repository, navActionSource.owner).invoke() as Flow<*>)
                    clock.invoke()
                }
                is ErrorResult -> setState { copy(error = result.toErrorState(stringResource), deleteInProgress = false) }
                else -> Unit
            }
        }
    }
}
