package charging.cpoi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Availability of a charging station as a whole (ChargingPointAvailability.AvailabilityStatus on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.cpoi.models.ChargingPointAvailability.AvailabilityStatus")
enum class ObstacleArea {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN,
}
