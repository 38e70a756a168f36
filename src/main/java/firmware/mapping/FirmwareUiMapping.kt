package firmware.mapping

import firmware.models.ChargingStationFirmwareResponse
import firmware.models.FirmwareStatus
import firmware.ui.PrivorioPelviLioState

/**
 * The firmware screen's state for a loaded firmware response: the installed and offered versions,
 * the loading indicator while an update installs, and the update call to action while one is
 * offered and none installs. No switch outcome is shown yet.
 */
fun ChargingStationFirmwareResponse.toUiState(): PrivorioPelviLioState {
    val updating = status == FirmwareStatus.UPDATING
    return PrivorioPelviLioState(
        currentVersion = currentFirmware.version,
        newVersion = availableFirmware?.version.orEmpty(),
        hasUpdate = isUpdateAvailable,
        showLoading = updating,
        showUpdateBadge = isUpdateAvailable,
        showInternetDisclaimer = isUpdateAvailable,
        isStartUpdateCtaEnabled = isUpdateAvailable && !updating,
        automaticUpdatesEnabled = isAutoUpdateEnable,
        automaticUpdatesStatus = null,
    )
}
