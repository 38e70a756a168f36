package app.charging.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a public charging session (ChargingSession.Status on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.chargingsession.ChargingSession.Status")
enum class VehicleEvent {
    ACTIVE,
    PENDING,
}
