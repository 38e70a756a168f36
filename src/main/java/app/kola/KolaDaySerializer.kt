/*
 * Converts KolaDay to and from a structure with one optional element, day, whose value goes
 * through the serializer stored at KolaDay.childSerializers[0]. serialize may leave day out, and
 * deserialize falls back to null when it is absent, so a null day and a missing day decode alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.kola

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object KolaDaySerializer : GeneratedSerializer<KolaDay> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.kola.models.KolaDay",
            this,
            1
        ).apply {
            // true marks day as optional, so no missing field check follows the decode loop.
            addElement("day", true)
        }

    /**
     * The stored serializer is wrapped in nullable because the element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (KolaDay.childSerializers[0] as KSerializer<KolaDay.Day>).nullable
        )
    }

    override fun serialize(encoder: Encoder, value: KolaDay) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A null day is written only when the format asks for defaults to be encoded; otherwise
        // the element is skipped, so KolaDay(null) becomes an empty structure in a format that
        // omits defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.day != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                KolaDay.childSerializers[0] as KSerializer<KolaDay.Day>,
                value.day
            )
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): KolaDay {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = KolaDay.childSerializers
        var isDone = false
        // Starts as null so that a structure with no day element yields KolaDay(null).
        var day: KolaDay.Day? = null
        while (!isDone) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isDone = true
                // A day element whose value is null decodes to null here, the same result as a
                // missing element.
                0 -> day = input.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    childSerializers[0] as KSerializer<KolaDay.Day>,
                    day
                )
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(serialDesc)
        return KolaDay(day)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
