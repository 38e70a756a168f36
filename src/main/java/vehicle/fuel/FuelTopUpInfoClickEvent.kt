/*
 * Reports a tap on the fuel top-up action to analytics, with a single event_label of fuel or cng.
 */
package vehicle.fuel

import analytics.Event

data class FuelTopUpInfoClickEvent(val fuelType: FuelType) : Event {
    override fun getName() = "fuel_top_up_cta"
    override fun getParams() = setOf(
        "event_label" to when (fuelType) {
            FuelType.Fuel -> "fuel"
            FuelType.Cng -> "cng"
        }
    )
}
