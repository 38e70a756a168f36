/*
 * Sends a charge mode change for one VIN through the GarriVia client. It first maps the Item value
 * to the string code that ChargeModeDto carries, and the result of the update call is returned
 * unchanged.
 */
package app.charging8

import app.charging9.Item
import cz.prinenix.api.bff.v1.ChargeModeDto
import cz.prinenix.api.bff.v1.GarriVia

class UpdateChargeModeAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val chargeMode: Item
) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).updateChargeMode(vin, chargeModeDto(chargeMode))

    private fun chargeModeDto(chargeMode: Item): ChargeModeDto {
        // Each of the seven Item cases maps to a fixed upper-snake-case code. There is no else
        // branch, so a new Item case must get a code here before the file compiles.
        val dto = when (chargeMode) {
            Item.Manual -> ChargeModeDto("MANUAL")
            Item.Timer -> ChargeModeDto("TIMER")
            Item.TimerChargingWithWithClimatisation -> ChargeModeDto("TIMER_CHARGING_WITH_CLIMATISATION")
            Item.PreferredChargingTimes -> ChargeModeDto("PREFERRED_CHARGING_TIMES")
            Item.OnlyOwnCurrent -> ChargeModeDto("ONLY_OWN_CURRENT")
            Item.ImmediateDischarging -> ChargeModeDto("IMMEDIATE_DISCHARGING")
            Item.HomeStorageCharging -> ChargeModeDto("HOME_STORAGE_CHARGING")
        }
        return dto
    }
}
