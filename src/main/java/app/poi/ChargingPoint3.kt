/*
 * Immutable charging point record, where either price may be null.
 */
package app.poi

import money.Money

data class ChargingPoint3(
    val evseId: String,
    val icon: Int,
    val pricePerKWh: Money?,
    val pricePerMinute: Money?
) {
    /**
     * Labels the output ChargingPoint rather than the class name.
     */
    override fun toString(): String =
        "ChargingPoint(evseId=$evseId, icon=$icon, pricePerKWh=$pricePerKWh, pricePerMinute=$pricePerMinute)"
}
