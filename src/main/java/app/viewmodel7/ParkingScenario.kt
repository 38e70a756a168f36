package app.viewmodel7

import app.kola.models.ChargingStation
import firmware.models.ChargingStationFirmwareResponse

/**
 * HomeViewModel's combine step under a made-up name (built from Java as `ParkingScenario(5, null)`: the merged
 * lambda's kind and its continuation slot, not kept): the charging station, its firmware, the busy flag and the last
 * error become the screen's state ([UiStateMapper]).
 */
class ParkingScenario(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(station: Any?, firmware: Any?, busy: Any?, error: Any?): Any? =
        UiStateMapper(station as ChargingStation?, firmware as ChargingStationFirmwareResponse?, busy as Boolean, error as Throwable?)
}
