/*
 * Serializable request pairing a station id with a flag saying whether authorization should be
 * required there.
 */
package app.kola.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.ChangeAuthorizationModeRequest") data class ChangeAuthorizationModeRequest(
    val stationId: String,
    val authorizationShouldBeRequired: Boolean,
)
