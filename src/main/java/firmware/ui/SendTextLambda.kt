package firmware.ui

import app.chargingstation.api.ChargingStationRepository
import firmware.models.ChargingStationFirmwareResponse

/**
 * Sends the given string as the consent action for the fixed key. SubmitLambda passes an available
 * firmware's id.
 */
internal class SendTextLambda(
    private val service: ChargingStationRepository,
    private val key: String,
) : suspend (String) -> Result<ChargingStationFirmwareResponse?> {
    override suspend fun invoke(action: String): Result<ChargingStationFirmwareResponse?> {
        return runCatching { service.grantFirmwareConsent(key, action); null }
    }
}
