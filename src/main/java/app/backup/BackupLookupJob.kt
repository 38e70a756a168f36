/*
 * Takes the first fetched backup whose vehicleId equals backupName, sets it on the
 * DeviceStateHolder listener and resolves eventSink; without a match nothing happens.
 */
package app.backup

import app.action3.FlowHelper
import app.viewmodel.DeviceStateHolder

class BackupLookupJob(private val viewModel: VehicleServicesViewModel, private val backupName: String) {
    suspend fun run() {
        val entries = viewModel.eventHandler.fetchBackups()
        val entry = entries.firstOrNull { it.vehicleId == backupName }
        if (entry != null) {
            (viewModel.stateFlowProvider.getListener() as DeviceStateHolder).setUiState(entry)
            FlowHelper.resolve(viewModel.eventSink)
        }
    }
}
