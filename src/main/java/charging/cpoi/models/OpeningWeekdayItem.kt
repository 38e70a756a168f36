/*
 * Weekday label paired with its list of string values, serialized by OpeningWeekdayItemSerializer.
 */
package charging.cpoi.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = OpeningWeekdayItemSerializer::class)
data class OpeningWeekdayItem(val label: String, val values: List<String>) {
    companion object {
        /**
         * Index 1 holds the list serializer; index 0 is null because label is a primitive string.
         */
        val childSerializers : List<KSerializer<*>?> = listOf(null, ListSerializer(String.serializer()))
    }
}
