/*
 * Fetches the firmware config for a fixed key. Any exception thrown by the repository becomes a
 * failed Result instead of propagating.
 */
package firmware.ui

import app.chargingstation.api.ChargingStationRepository
import firmware.models.ChargingStationFirmwareResponse

internal class LoadConfigLambda(
    private val service: ChargingStationRepository,
    private val key: String,
) : suspend () -> Result<ChargingStationFirmwareResponse?> {
    override suspend fun invoke(): Result<ChargingStationFirmwareResponse?> {
        return runCatching { service.getFirmware(key) }
    }
}
