/*
 * Models one charging session as a serializable record of identifiers, update time, status and
 * optional session details.
 */
package app.charging.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so decoded input may omit them.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.chargingsession.ChargingSession")
data class ChargingSession(
    val id: String,
    val authId: String,
    val evseId: String,
    val updatedAt: String,
    val status: VehicleEvent,
    val locationId: String? = null,
    val chargingPointId: String? = null,
    val connectorId: String? = null,
    val energyConsumed: Double? = null,
    val startedAt: String? = null,
)
