/*
 * Holds the backup setup form: the name, the information text, the confirm and invalid-name flags,
 * the loading flag and an optional error. BackupEventCollector replaces it with copies. The
 * secondary constructor takes the error first and passes it last to the primary one.
 */
package app.backup

import app.state5.ErrorInfo
import app.state5.Listener

data class BackupFormState(
    val backupName: String,
    val backupInformation: String,
    val isConfirmBtnEnabled: Boolean,
    val isBackupNameInvalid: Boolean,
    val isLoading: Boolean,
    val error: ErrorInfo?
) : Listener {

    /** The view model's start state, built from Java with the error first. */
    constructor(
        initialError: ErrorInfo?,
        backupName: String,
        backupInformation: String,
        isConfirmBtnEnabled: Boolean,
        isBackupNameInvalid: Boolean,
        isLoading: Boolean,
    ) : this(backupName, backupInformation, isConfirmBtnEnabled, isBackupNameInvalid, isLoading, initialError)
    /**
     * Replaces the data class default so that the text starts with State rather than the class
     * name.
     */
    override fun toString(): String =
        "State(backupName=$backupName, backupInformation=$backupInformation, isConfirmBtnEnabled=$isConfirmBtnEnabled, isBackupNameInvalid=$isBackupNameInvalid, isLoading=$isLoading, error=$error)"
}
