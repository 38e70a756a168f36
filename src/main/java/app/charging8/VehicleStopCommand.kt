/*
 * Asks the GarriVia client from the settings binding to stop charging for one VIN.
 */
package app.charging8

import cz.prinenix.api.bff.v1.GarriVia

class VehicleStopCommand(private val client: ServiceBinding, private val vin: String) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).stopCharging(vin)
}
