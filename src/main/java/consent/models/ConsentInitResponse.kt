/*
 * Holds a list of ConsentDocument, a list of Country and an optional preSelectedCountry string.
 * ConsentInitResponseSerializer decodes it through the seen1 constructor, which requires both
 * lists but lets preSelectedCountry be absent.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package consent.models

import app.addressform.Country
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import app.addressform.CountrySerializer

@Serializable(with = ConsentInitResponseSerializer::class)
data class ConsentInitResponse(
    val documents: List<ConsentDocument>,
    val countrySelection: List<Country>,
    val preSelectedCountry: String? = null
) {

    // Used by the serializer; seen1 holds one bit per decoded field, an absent preSelectedCountry stays null.
    constructor(
        seen1: Int,
        documents: List<ConsentDocument>?,
        countrySelection: List<Country>?,
        preSelectedCountry: String?
    ) : this(
        if (3 != (seen1 and 3)) {
            // Only bits 1 and 2 are checked; seen1 = 3 passes with preSelectedCountry absent,
            // while seen1 = 5 lands here.
            throwMissingFieldException(seen1, 3, ConsentInitResponseSerializer.descriptor)
            documents!!
        } else {
            documents!!
        },
        countrySelection!!,
        if ((seen1 and 4) == 0) null else preSelectedCountry
    )

    companion object {
        // Slot 2 is null because preSelectedCountry is read with StringSerializer directly.
        @JvmField
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(
                ListSerializer(ConsentDocumentSerializer) as KSerializer<Any?>,
                ListSerializer(CountrySerializer) as KSerializer<Any?>,
                null
            )
    }
}
