/*
 * Holds one charging record as an entry of the sealed WelviViaItem hierarchy, with a secondary
 * constructor that the deserializer calls with a bitmask of the fields it read. The mask check
 * sits in the first argument, which Kotlin evaluates before the later !! unwraps, so absent input
 * raises a missing-field error rather than a null-pointer failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@kotlinx.serialization.Serializable(with = ChargingRecordItemSerializer::class)
data class ChargingRecordItem(
    val id: String,
    val title: String,
    val description: String,
    val formattedEnergy: String?,
    val formattedDuration: String?,
    val createdAt: String
) : WelviViaItem() {
    // Each bit of [seen] marks a field that was present in the input; all six are required.
    constructor(
        seen: Int,
        id: String?,
        title: String?,
        description: String?,
        formattedEnergy: String?,
        formattedDuration: String?,
        createdAt: String?
    ) : this(
        kotlin.run {
            // 0x3f is 63, the low six bits; e.g. seen = 59 leaves bit value 4 (description) unset,
            // so 59 and 63 = 59 fails the check and the exception names that field.
            if (63 != (seen and 0x3f)) {
                throwMissingFieldException(seen, 63, ChargingRecordItemSerializer.descriptor)
            }
            id!!
        },
        title!!,
        description!!,
        formattedEnergy,
        formattedDuration,
        createdAt!!
    )
}
