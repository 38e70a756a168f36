/*
 * Identifies one charging point and its status, which may be unknown as null.
 */
package app.places2

data class ChargingPoint(
    val id: String,
    val status: ChargingStatus?
)
