/*
 * Maps the station, firmware, busy flag and error to a LoadingContentState. Busy comes first, then
 * error; only when neither applies does it build the settings UI state. Missing strings become
 * empty and missing booleans become false.
 */
package app.viewmodel7

import firmware.models.ChargingStationFirmwareResponse
import firmware.models.FirmwareStatus
import app.kola.models.ChargingStation
import app.kola.models.ChargingStatus
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import app.viewmodel7.settings.PrivorioSettingsUiState

/**
 * A null station makes status null, which is not UNKNOWN, so streamingEnabled comes out true.
 */
internal suspend fun UiStateMapper(
    chargingStation: ChargingStation?, firmware: ChargingStationFirmwareResponse?, isBusy: Boolean, error: Throwable?
): LoadingContentState {
    // Branch order sets precedence: isBusy true with a non-null error still gives Loading.
    return when {
        isBusy -> LoadingContentState(ErrorUiStateContent.Loading)
        error != null -> LoadingContentState(ErrorUiStateContent.mapToErrorUiState(error))
        else -> LoadingContentState(
            PrivorioSettingsUiState(
                authenticationOn = chargingStation?.authenticationOn == true,
                streamingEnabled = chargingStation?.status != ChargingStatus.UNKNOWN,
                chargingStationName = chargingStation?.name.orEmpty(),
                firmwareName = firmware?.currentFirmware?.version.orEmpty(),
                updateAvailable = firmware?.isUpdateAvailable ?: false,
                newVersionName = firmware?.availableFirmware?.version.orEmpty(),
                checkingForUpdate = firmware?.status == FirmwareStatus.UPDATING,
                chargingInformation = chargingStation?.formattedAddress,
                privorioAppUrl = chargingStation?.privorioAppHyperlink?.link.orEmpty(),
                privorioAppUrlVisible = chargingStation?.privorioAppHyperlink?.visible == true
            )
        )
    }
}
