package app.serializers

import kotlinx.serialization.Serializable

/**
 * Pairs a wallbox with the user's account: the values of the configuration fields that the
 * wallbox's onboarding asked for (serial number, pairing code, ...), each under its field id.
 */
@Serializable
data class PairChargingStationRequest(
    val fields: List<Field>,
) {
    @Serializable
    data class Field(
        val id: String,
        val text: String,
    )
}

/**
 * The id under which the paired wallbox is known from now on.
 */
@Serializable
data class PairChargingStationResponse(
    val privorioId: String,
)
