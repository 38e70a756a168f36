/*
 * Holds one consent answer, its decision and the versionDetailsId it applies to. ConsentSerializer
 * decodes it through the seen1 constructor, which demands both fields.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package consent.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ConsentSerializer::class)
data class Consent(val decision: CarStatus, val versionDetailsId: String) {

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(seen1: Int, decision: CarStatus?, versionDetailsId: String?) : this(
        if (3 != (seen1 and 3)) {
            // Reached when either low bit is clear, e.g. seen1 = 1 when versionDetailsId was
            // absent.
            throwMissingFieldException(seen1, 3, ConsentSerializer.descriptor)
            decision!!
        } else {
            decision!!
        },
        versionDetailsId!!
    )

    companion object {
        // Indexed like the descriptor's elements; slot 1 is null because versionDetailsId is read
        // as a plain string.
        @JvmField
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(CarStatus.serializer() as KSerializer<Any?>, null)
    }
}
