/*
 * Applies a backup unless the battery blocks charging; in that case, repository support decides
 * between another loading path and a warning dialog.
 */
package app.backup

import app.vehicle.backup2.AppliedBackup
import kotlinx.coroutines.CoroutineScope
import app.ui9.attachScopeCallback

suspend fun CoroutineScope.restoreBackup(viewModel: BackupViewModel, backupId: String) {
    attachScopeCallback { viewModel.navigateUp() }
    viewModel.setState {
        copy(showApplyDialog = false)
    }
    // The backup is recorded as applied before its load flow starts emitting into
    // ActionCollector's apply handling.
    if (!viewModel.settingsSource.isBatteryBlockingCharge()) {
        viewModel.serviceStateSource.update(AppliedBackup(backupId, false))
        viewModel.backupFlowSource.load(backupId).collect(ActionCollector(viewModel, 0))
        return
    }
    if (viewModel.backupRepository.checkSupport()) {
        viewModel.serviceFlowSource.load(true).collect(BackupStateCollector(viewModel, backupId, 0))
        return
    }

    viewModel.setState {
        copy(showApplyDialog = false, showBatteryLimitExceededDialog = true)
    }
}
