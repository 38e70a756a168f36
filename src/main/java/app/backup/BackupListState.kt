/*
 * Describes the backup list screen and derives from its fields the flags that decide what the
 * screen allows and shows.
 */
package app.backup

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.backup2.AppliedBackup

data class BackupListState(
    val viewMode: ViewMode,
    val subscriptionLicenseState: SubscriptionLicenseState,
    val appliedBackup: AppliedBackup?,
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val backups: List<BackupState>,
    val dataUnavailable: Boolean
) : Listener {
    /**
     * Derived flags are computed once when an instance is built, which stays consistent because
     * updates go through copy and build a new instance.
     */
    val hasBackups: Boolean = backups.isNotEmpty()

    // At most 10 backups can be kept
    val canCreateBackup: Boolean = !isLoading && appliedBackup == null && backups.size < 10

    val backupLimitReached: Boolean = backups.size >= 10

    val isLicensesView: Boolean = viewMode == ViewMode.Licenses

    val hasFullAccess: Boolean = viewMode.grantsFullAccess()

    /**
     * Content shows in licenses view or with full access.
     */
    val showContent: Boolean = isLicensesView || hasFullAccess

    override fun toString(): String =
        "State(viewMode=$viewMode, subscriptionLicenseState=$subscriptionLicenseState, " +
            "appliedBackup=$appliedBackup, isLoading=$isLoading, error=$error, backups=$backups, " +
            "dataUnavailable=$dataUnavailable)"
}
