/*
 * Searches for backupName and feeds each event to BackupEventCollector with kind 1.
 */
package app.backup

import kotlinx.coroutines.flow.Flow

class ObserveBackupJob(private val viewModel: BackupSetupViewModel, private val backupName: String) {
    suspend fun run() {
        val flow = viewModel.serviceSource.search(backupName) as Flow<*>
        flow.collect(BackupEventCollector(viewModel, 1))
    }
}
