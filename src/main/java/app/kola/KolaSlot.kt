/*
 * Describes a slot with a required cost and optional days, months and start time, serialized by
 * KolaSlotSerializer.
 */
package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = KolaSlotSerializer::class)
data class KolaSlot(
    val cost: Float,
    val days: List<KolaDay>? = null,
    val months: List<KolaMonth>? = null,
    val startsAt: String? = null
) {
    companion object {
        /**
         * Null entries at 0 and 3 are not read by KolaSlotSerializer, which uses the Float and
         * String serializers for those indices.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(KolaDaySerializer), ListSerializer(KolaMonthSerializer), null)
    }
}
