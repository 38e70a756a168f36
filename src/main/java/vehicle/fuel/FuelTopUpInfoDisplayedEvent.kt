/*
 * Reports that the fuel top-up notice was shown, labelled fuel or cng, and the when must cover
 * every FuelType.
 */
package vehicle.fuel

import analytics.Event

data class FuelTopUpInfoDisplayedEvent(val fuelType: FuelType) : Event {
    override fun getName() = "fuel_top_up_notification_displayed"
    override fun getParams() = setOf(
        "event_label" to when (fuelType) {
            FuelType.Fuel -> "fuel"
            FuelType.Cng -> "cng"
        }
    )
}
