package app.backup

import androidx.lifecycle.viewModelScope
import app.viewmodel.DeviceStateHolder
import kotlinx.coroutines.launch

/*
 * The vehicle services screen's actions on its view model (VehicleServicesViewModel), under the names the screen
 * (app.screens2.VehicleServicesKt's VehicleServicesScreen) calls. The create, error and refresh steps are those of the
 * merged action references that hold them (app.action2.ActionInvoker opcodes 0, 1 and 2).
 */

/** Back to the previous screen (the held ListenerInvoker, as the other backup screens' onBack). */
fun VehicleServicesViewModel.onGoBack() {
    settingsRepository.invoke()
}

/** The create button: opens the create-backup screen, only while no backup is being applied (ActionInvoker 0). */
fun VehicleServicesViewModel.onOpenCreateVehicleServices() {
    if (state.appliedBackup == null) {
        backupSource.invoke()
    }
}

/** The error screen dismissed: the error and the loading flag are cleared, the list comes back (ActionInvoker 1). */
fun VehicleServicesViewModel.onErrorConsumed() {
    setState { copy(isLoading = false, error = null) }
}

/** Pull to refresh: the services state is collected again, which reloads the list (ActionInvoker 2). */
fun VehicleServicesViewModel.onRefresh() {
    viewModelScope.launch {
        CollectInfoJob(this@onRefresh).run()
    }
}

/**
 * A row of the list: the backup with [backupId] becomes the backup screens' selection (the holder that the
 * backup detail screen reads, DeviceStateHolder.backup) and its detail screen opens. Assumption: the selection
 * is taken from the loaded backups (ServiceBackupListFetcher), as the rows were built from them (StateCollector).
 */
fun VehicleServicesViewModel.onOpenVehicleServicesBackupDetail(backupId: String) {
    viewModelScope.launch {
        val backup = eventHandler.invoke(Unit).find { it.id == backupId }
        (stateFlowProvider.owner as DeviceStateHolder).backup = backup
        eventSink.invoke()
    }
}
