package firmware.ui

/**
 * Represents the complete state of the firmware management interface.
 */
public data class PrivorioPelviLioState(
    val currentVersion: String,
    val newVersion: String,
    val hasUpdate: Boolean,
    val showLoading: Boolean,
    val showUpdateBadge: Boolean,
    val showInternetDisclaimer: Boolean,
    val isStartUpdateCtaEnabled: Boolean,
    val automaticUpdatesEnabled: Boolean,
    val automaticUpdatesStatus: EventData?,
    /** An update is being installed: the update button shows its spinner (the screen reads it apart from showLoading). */
    val isUpdating: Boolean = false,
)
