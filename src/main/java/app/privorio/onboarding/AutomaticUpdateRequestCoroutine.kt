package app.privorio.onboarding

import app.chargingstation.api.ChargingStationRepository
import app.kola.models.ChargingStationAutomaticUpdateRequest as UpdateFirmwareSettingsRequest

/**
 * Binds the repository and privorio id into the save action the view model needs.
 */
public fun automaticUpdateRequest(
    privorioRepository: ChargingStationRepository,
    privorioId: String,
): suspend (UpdateFirmwareSettingsRequest) -> Result<Unit> = { request ->
    runCatching { privorioRepository.updateFirmwareSettings(
        privorioId,
        request,
    ) }
}
