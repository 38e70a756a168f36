/*
 * Record of five strings that uses the kotlinx plugin-generated serializer. It also has a
 * constructor that builds it from nullable fields plus a presence bitmask, and that constructor
 * throws unless all five fields are marked present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charging.cpoi.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@Serializable
data class LoyaltyProgram(
    val title: String,
    val content: String,
    val logoURL: String,
    val linkOutLabel: String,
    val linkOutURL: String,
) {
    // Each bit of [seen] marks a field that was present in the input; all five are required.
    constructor(
        seen: Int,
        title: String?,
        content: String?,
        logoURL: String?,
        linkOutLabel: String?,
        linkOutURL: String?,
    ) : this(
        kotlin.run {
            // Wrapping this in run makes the bitmask check happen before any argument is asserted
            // non-null. 0x1f covers all five bits, so for example seen = 0x0f, with linkOutURL
            // absent, throws.
            if (0x1f != (seen and 0x1f)) {
                throwMissingFieldException(seen, 0x1f, serializer().descriptor)
            }
            title!!
        },
        content!!,
        logoURL!!,
        linkOutLabel!!,
        linkOutURL!!,
    )

    companion object
}
