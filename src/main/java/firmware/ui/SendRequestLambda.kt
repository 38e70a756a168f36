/*
 * Sends a settings update for a fixed key. Any exception thrown becomes a failed Result, and
 * success carries Unit.
 */
package firmware.ui

import app.chargingstation.api.ChargingStationRepository
import firmware.data.Battery

internal class SendRequestLambda(
    private val service: ChargingStationRepository,
    private val key: String,
) : suspend (Battery) -> Result<Unit> {
    override suspend fun invoke(request: Battery): Result<Unit> {
        return runCatching { service.updateFirmwareSettings(key, request) }
    }
}
