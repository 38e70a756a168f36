/*
 * Holds the state of the apply and delete screen for one backup: its open dialogs, running
 * operations and last error, which the collectors change through copy.
 */
package app.backup

import app.state5.ErrorInfo
import app.state5.Listener

data class ApplyDeleteState(
    val backup: BackupState?,
    val error: ErrorInfo?,
    val showApplyDialog: Boolean,
    val showDeleteDialog: Boolean,
    val showBatteryLimitExceededDialog: Boolean,
    val applyInProgress: Boolean,
    val deleteInProgress: Boolean
) : Listener {
    /**
     * Prints under the name State.
     */
    override fun toString(): String =
        "State(backup=$backup, error=$error, showApplyDialog=$showApplyDialog, " +
            "showDeleteDialog=$showDeleteDialog, showBatteryLimitExceededDialog=$showBatteryLimitExceededDialog, " +
            "applyInProgress=$applyInProgress, deleteInProgress=$deleteInProgress)"
}
