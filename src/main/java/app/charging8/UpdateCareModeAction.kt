/*
 * Sends a care mode change for one VIN through the GarriVia client, first turning CareMode into
 * the string that ChargingCareModeDto carries.
 */
package app.charging8

import app.charging9.CareMode
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.ChargingCareModeDto

class UpdateCareModeAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val careMode: CareMode
) {

    suspend fun execute() = (client.settings.loadNext() as GarriVia).updateCareMode(vin, careModeDto(careMode))

    private fun careModeDto(careMode: CareMode): ChargingCareModeDto {
        // This when has no else, so adding a CareMode value breaks compilation until it is mapped
        // here.
        val dto = when (careMode) {
            CareMode.Activated -> ChargingCareModeDto("ACTIVATED")
            CareMode.Deactivated -> ChargingCareModeDto("DEACTIVATED")
        }
        return dto
    }
}
