/*
 * Holds four nullable filter sections, one power section and three checkbox sections, as a single
 * Listener state.
 */
package app.parking3

import app.state5.Listener

data class ChargingFilterState(
    val chargingPowerSection: ChargingPowerSection?,
    val amenitiesSection: CheckboxSection?,
    val authorizationsSection: CheckboxSection?,
    val chargingOperatorsSection: CheckboxSection?
) : Listener
