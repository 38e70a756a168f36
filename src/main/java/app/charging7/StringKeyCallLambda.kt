/*
 * Each suspending invoke asks the repository's getChargingStation for the stored identifier and
 * returns that result.
 */
package app.charging7

import app.chargingstation.api.ChargingStationRepository

class StringKeyCallLambda(
    private val service: ChargingStationRepository,
    private val oci: String
) {
    suspend operator fun invoke() = service.getChargingStation(oci)
}
