/*
 * Sends a charging current setting for one VIN through the GarriVia client, converting the domain
 * value with toChargingCurrentDto first.
 */
package app.charging8

import app.charging9.ChargingCurrent
import app.ui10.toChargingCurrentDto
import cz.prinenix.api.bff.v1.GarriVia

class UpdateChargingCurrentAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val current: ChargingCurrent
) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).updateChargingCurrent(vin, current.toChargingCurrentDto())
}
