/*
 * Deletes the backup with the given id, passing the delete use case's events to ActionCollector's
 * delete handling.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope
import app.ui9.attachScopeCallback

suspend fun CoroutineScope.loadBackup(viewModel: BackupViewModel, backupId: String) {
    attachScopeCallback { viewModel.reportUnavailableDataStatus() }
    viewModel.deleteServicesBackupUseCase(backupId)
        .collect(ActionCollector(viewModel, 1))
}
