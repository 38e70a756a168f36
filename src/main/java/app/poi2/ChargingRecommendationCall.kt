/*
 * Requests charging-station recommendations for one vehicle id from the v3 MapsApi obtained
 * through the client's poiSettings, with departure set to the current device time and no state of
 * charge supplied.
 */
package app.poi2

import cz.prinenix.api.bff_maps.v3.MapsApi
import cz.prinenix.api.bff_maps.v3.ChargingStationsRecommendationsCriteriaDto
import java.time.OffsetDateTime

class ChargingRecommendationCall(
    private val client: PoiDependencies,
    private val carId: String,
) {
    suspend fun call() = client.poiSettings.loadNext<MapsApi>().let {
        it.getChargingStationRecommendation(
            ChargingStationsRecommendationsCriteriaDto(
                vin = carId,
                departureTime = OffsetDateTime.now(),
                currentSoc = null,
            ),
        )
    }
}
