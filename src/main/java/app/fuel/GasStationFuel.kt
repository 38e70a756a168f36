/*
 * Describes one fuel by id and name; its group and unit price may be null.
 */
package app.fuel

data class GasStationFuel(
    val id: String,
    val name: String,
    val group: String?,
    val pricePerUnit: Double?
)
