/*
 * Invoking it suspends on getChargingStation with the held identifier, passing the repository's
 * result back unchanged.
 */
package app.charging7

import app.chargingstation.api.ChargingStationRepository

class StringKeySuspendLambda(
    private val service: ChargingStationRepository,
    private val oci: String
) {
    suspend operator fun invoke() = service.getChargingStation(oci)
}
