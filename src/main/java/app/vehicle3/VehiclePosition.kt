/*
 * Vehicle coordinates with a formatted address text that may be null.
 */
package app.vehicle3

data class VehiclePosition(
    val latitude: Double,
    val longitude: Double,
    val formattedAddress: String?,
)
