package app.backup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The backup name form's actions (OnboardingScreens' BackupNameScreen), as the R8-merged
 * DispatchingFunction arms 26 and 27 run them on [BackupSetupViewModel].
 */

/** A typed name: kept, checked for special characters; confirming needs a valid, non-empty name. */
fun BackupSetupViewModel.onBackupNameChanged(backupName: String) {
    val valid = backupSource(backupName)
    currentState = (currentState as BackupFormState).copy(
        backupName = backupName,
        isConfirmBtnEnabled = backupName.isNotEmpty() && valid,
        isBackupNameInvalid = !valid,
    )
}

/** Saves the backup under [backupName]; BackupEventCollector (kind 1) follows the save. */
fun BackupSetupViewModel.onConfirmBackupName(backupName: String) {
    viewModelScope.launch { ObserveBackupJob(this@onConfirmBackupName, backupName).run() }
}

/** The top bar's close: back to the previous screen, as [BackupSetupViewModel.onBack]. */
fun BackupSetupViewModel.onClose() {
    onBack()
}

/** The error screen is dismissed: the error is cleared and the form shows again. */
fun BackupSetupViewModel.onErrorConsumed() {
    currentState = (currentState as BackupFormState).copy(error = null)
}
