/*
 * Pairs a charging record with optional profiles to derive its target charge level.
 */
package app.charging3

import app.measure.Percentage
import app.charging9.Charging
import app.charging9.ChargingProfiles

data class ChargingWithProfiles(
    val charging: Charging,
    val chargingProfiles: ChargingProfiles?
) {

    /**
     * Saved locations read the current profile's setting and others read the charging's own
     * settings; a null anywhere in the chosen chain gives null.
     */
    val connector: Percentage?
        get() = if (charging.isInSavedLocation) {
            chargingProfiles?.getCurrentProfile()?.settings?.targetChargedState
        } else {
            charging.chargingSettings?.targetChargedState
        }
}
