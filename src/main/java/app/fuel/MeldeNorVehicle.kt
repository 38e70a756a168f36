/*
 * Holds a license plate, a default flag and an id that may be null.
 */
package app.fuel

data class MeldeNorVehicle(
    val isDefault: Boolean,
    val id: String?,
    val licensePlate: String
)
