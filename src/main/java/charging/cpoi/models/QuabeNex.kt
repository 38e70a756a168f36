package charging.cpoi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Availability of one charging point (ChargingPoint.AvailabilityStatus on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.cpoi.models.ChargingPoint.AvailabilityStatus")
enum class QuabeNex {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN,
}
