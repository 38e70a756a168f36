/*
 * Holds the fifteen properties of one response and binds the class to CPOIResponseSerializer for
 * encoding and decoding. The four properties with null defaults are the optional ones. In the
 * companion array, only slots 10 and 11, the two list properties, hold serializers. The serializer
 * reads those two slots with !!, and it picks the serializers for every other slot itself.
 */
package charging.cpoi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CPOIResponseSerializer::class)
data class CPOIResponse(
    val showSubscriptionButton: Boolean,
    val showBadge: Boolean,
    val showIonity: Boolean,
    val showSelectedPartner: Boolean,
    val name: String,
    val opening: Opening,
    val availability: ChargingPointAvailability,
    val rating: CpoiRating? = null,
    val maxPowerBadgeLabel: String,
    val consentRequired: Boolean,
    val chargingConnectorGroups: List<ChargingConnectorGroup>,
    val authenticationOptions: List<AuthenticationOption>,
    val address: DisplayAddress? = null,
    val openingHoursByWeekday: OpeningHoursByWeekday? = null,
    val loyaltyProgram: LoyaltyProgram? = null,
) {
    companion object {
        /**
         * Built once and shared by CPOIResponseSerializer's childSerializers, deserialize and
         * serialize, so the list serializers are not rebuilt per call. Entries must stay at
         * indices 10 and 11, where the serializer reads them with !! and casts them.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, //Boolean
            null, //Boolean
            null, //Boolean
            null, //Boolean
            null, //String
            null, //Opening
            null, //ChargingPointAvailability
            null, // CpoiRating
            null, //String
            null, //Boolean
            ListSerializer(ChargingConnectorGroup.serializer()),
            ListSerializer(AuthenticationOption.serializer()),
            null, //DisplayAddress
            null, //OpeningHoursByWeekday
            null, //LoyaltyProgram
        )
    }
}
