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
)
