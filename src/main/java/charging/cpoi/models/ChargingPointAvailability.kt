/*
 * Pairs an ObstacleArea status with a formatted string. The companion array keeps ObstacleArea's
 * serializer at index 0, where ChargingPointAvailabilitySerializer reads it with !!.
 */
package charging.cpoi.models

import kotlinx.serialization.Serializable

@Serializable(with = ChargingPointAvailabilitySerializer::class)
data class ChargingPointAvailability(
    val availabilityStatus: ObstacleArea,
    val formattedAvailability: String
) {
    companion object {
        val childSerializers = arrayOf(
            ObstacleArea.serializer(),
            null //String
        )
    }
}
