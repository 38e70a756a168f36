package app.backup

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Form state for naming a new backup; error is null while there is no failure to show.
 */
data class BackupFormState(
    val backupName: String,
    val backupInformation: String,
    val isConfirmBtnEnabled: Boolean,
    val isBackupNameInvalid: Boolean,
    val isLoading: Boolean,
    val error: ErrorInfo?
) : Listener {
    override fun toString(): String =
        "State(backupName=$backupName, backupInformation=$backupInformation, isConfirmBtnEnabled=$isConfirmBtnEnabled, isBackupNameInvalid=$isBackupNameInvalid, isLoading=$isLoading, error=$error)"
}
