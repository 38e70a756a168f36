package charging.cpoi.models

import kotlinx.serialization.Serializable

@Serializable(with = ChargingPointSerializer::class)
data class ChargingPoint(
    val evseId: String,
    val availabilityStatus: QuabeNex,
    val availabilityInformation: String,
    val isAuthorizationEnabled: Boolean
) {
    /**
     * Slot positions are element indices. The serializer reads slot 1 with !!, so QuabeNex's
     * serializer must stay there.
     */
    companion object {
        val childSerializers = arrayOf(
            null, //String
            QuabeNex.serializer(),
            null, //String
            null, //Boolean
        )
    }
}
