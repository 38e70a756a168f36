/*
 * Converts KolaSlot to and from a four-element structure: a required Float cost and optional days,
 * months and startsAt that may be null. The day and month lists go through the list serializers
 * held in KolaSlot.childSerializers at indices 1 and 2, while cost and startsAt use the built-in
 * Float and String serializers. deserialize collects each element into a local as its index
 * arrives, in any order, and builds the slot only after checking that cost was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.kola

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object KolaSlotSerializer : GeneratedSerializer<KolaSlot> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.kola.models.KolaSlot",
            this,
            4
        ).apply {
            // Only cost is non-optional; the other three have defaults in KolaSlot and may be
            // absent from input.
            addElement("cost", false)
            addElement("days", true)
            addElement("months", true)
            addElement("startsAt", true)
        }

    /**
     * Entries follow the descriptor order, and the lists are wrapped as nullable since days and
     * months may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = KolaSlot.childSerializers
        return arrayOf(
            Float.serializer(),
            (childSerializers[1] as KSerializer<List<KolaDay>>).nullable,
            (childSerializers[2] as KSerializer<List<KolaMonth>>).nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: KolaSlot) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // cost is always written because it has no default.
        output.encodeFloatElement(serialDesc, 0, value.cost)
        // Each optional element is written when it is non-null or when the format encodes
        // defaults, so a null list is normally omitted rather than written as null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.days != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                KolaSlot.childSerializers[1] as KSerializer<List<KolaDay>>,
                value.days
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.months != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                KolaSlot.childSerializers[2] as KSerializer<List<KolaMonth>>,
                value.months
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.startsAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.startsAt)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): KolaSlot {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = KolaSlot.childSerializers
        var isDone = false
        var flags = 0
        // 0f is only a placeholder; the flag check below keeps an unread cost from reaching the
        // result.
        var cost = 0f
        var days: List<KolaDay>? = null
        var months: List<KolaMonth>? = null
        var startsAt: String? = null
        while (!isDone) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    cost = input.decodeFloatElement(serialDesc, 0)
                    // Each branch sets its own bit, 1, 2, 4 or 8, but only bit 1 is tested
                    // afterwards, since the optional elements need no check.
                    flags = flags or 1
                }
                1 -> {
                    days = input.decodeNullableSerializableElement(
                        serialDesc, 1, childSerializers[1] as KSerializer<List<KolaDay>>, days
                    )
                    flags = flags or 2
                }
                2 -> {
                    months = input.decodeNullableSerializableElement(
                        serialDesc, 2, childSerializers[2] as KSerializer<List<KolaMonth>>, months
                    )
                    flags = flags or 4
                }
                3 -> {
                    startsAt = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), startsAt)
                    flags = flags or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // For input holding only days and startsAt, flags ends as 2 or 8, which is 10, and 10 and
        // 1 is 0, so the check below throws; with cost present as well flags is 11 and decoding
        // succeeds.
        input.endStructure(serialDesc)
        // The cost element has no default and must have been read.
        if (1 != (flags and 1)) {
            throwMissingFieldException(flags, 1, serialDesc)
        }
        // Optional elements missing from input stay null here, matching the constructor defaults.
        return KolaSlot(cost, days, months, startsAt)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
