/*
 * Carries a list of Consent answers plus a nullable countryCode, serialized by
 * ConsentCompleteRequestSerializer, which rebuilds it through the seen1 constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package consent.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ConsentCompleteRequestSerializer::class)
data class ConsentCompleteRequest(val consents: List<Consent>, val countryCode: String?) {

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(seen1: Int, countryCode: String?, consents: List<Consent>?) : this(
        if (3 != (seen1 and 3)) {
            // Both bits are required even for countryCode: a payload without the countryCode key
            // gives seen1 = 1 and lands here, though an explicit null value is accepted.
            throwMissingFieldException(seen1, 3, ConsentCompleteRequestSerializer.descriptor)
            consents!!
        } else {
            consents!!
        },
        countryCode
    )

    companion object {
        @JvmField
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(ListSerializer(ConsentSerializer) as KSerializer<Any?>, null)
    }
}
