@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@kotlinx.serialization.Serializable(with = MonthItemSerializer::class)
data class MonthItem(
    val title: String,
    val formattedTotalEnergy: String?
) : WelviViaItem() {
    // Each bit of [seen] marks a field that was present in the input; both are required.
    constructor(title: String?, seen: Int, formattedTotalEnergy: String?) : this(
        kotlin.run {
            // seen & 3 must equal 3. For example, seen 1 means formattedTotalEnergy was absent,
            // and the missing-field error is raised.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, MonthItemSerializer.descriptor)
            }
            title!!
        },
        formattedTotalEnergy
    )
}
