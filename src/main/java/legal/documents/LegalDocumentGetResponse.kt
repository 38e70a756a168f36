/*
 * Response model holding legal texts and a nullable country code, encoded by
 * LegalDocumentGetResponseSerializer.
 */
package legal.documents

import app.consent3.LegalText
import app.consent3.LegalTextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LegalDocumentGetResponseSerializer::class)
public data class LegalDocumentGetResponse(
        public val legalTexts: List<LegalText>,
        public val countryCode: String?
) {
    public override fun toString(): String =
            "HeadlessLegalDocumentGetResponse(legalTexts=$legalTexts, countryCode=$countryCode)"

    public companion object {
        /**
         * Indexed like the serial elements: slot 0 serves legalTexts, slot 1 stays null because
         * the serializer supplies String's own serializer for countryCode.
         */
        public val serializers: Array<KSerializer<*>?> =
                arrayOf(
                        ListSerializer(LegalTextSerializer),
                        null
                )
    }
}
