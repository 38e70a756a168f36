/*
 * Open flag plus weekday items, serialized by OpeningHoursByWeekdaySerializer with both fields
 * required.
 */
package charging.cpoi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = OpeningHoursByWeekdaySerializer::class)
data class OpeningHoursByWeekday(val isOpen: Boolean, val items: List<OpeningWeekdayItem>) {
    companion object {
        /**
         * Indexed like the descriptor; index 0 is null because isOpen is decoded as a primitive.
         */
        val childSerializers : List<KSerializer<*>?> = listOf(null, ListSerializer(OpeningWeekdayItemSerializer))
    }
}
