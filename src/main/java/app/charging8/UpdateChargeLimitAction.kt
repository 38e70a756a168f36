/*
 * Sends a new charge limit for one VIN through the GarriVia client, wrapping the Percentage's raw
 * percentage in a ChargeLimitDto.
 */
package app.charging8

import app.measure.Percentage
import cz.prinenix.api.bff.v1.ChargeLimitDto
import cz.prinenix.api.bff.v1.GarriVia

class UpdateChargeLimitAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val limit: Percentage
) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).updateChargeLimit(vin, ChargeLimitDto(limit.percentage))
}
