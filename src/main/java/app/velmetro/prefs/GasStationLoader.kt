/*
 * Requests a gas station by id, using the FuelingApi returned by loadNext() on each call. A null
 * pumpId is passed on unchanged.
 */
package app.velmetro.prefs

import cz.prinenix.api.bff_fueling.v2.FuelingApi

class GasStationLoader(
    private val settings: Settings2,
    private val stationId: String,
    private val pumpId: String?,
) {

    suspend operator fun invoke() = run {
        val api = settings.logger.loadNext() as FuelingApi
        api.getGasStation(stationId, pumpId)
    }
}
