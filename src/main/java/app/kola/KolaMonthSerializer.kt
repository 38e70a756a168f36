/*
 * Converts KolaMonth to and from a structure with one optional element, month, using the
 * serializer held at KolaMonth.childSerializers[0] for its value. Writing omits a null month
 * unless the format encodes defaults, and reading returns null for month when the element is
 * absent or null, so the two paths agree on the empty case.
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

object KolaMonthSerializer : GeneratedSerializer<KolaMonth> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.kola.models.KolaMonth",
            this,
            1
        ).apply {
            // true marks month as optional; deserialize therefore performs no missing field check.
            addElement("month", true)
        }

    /**
     * Wrapped in nullable because month may be null, matching the nullable encode and decode calls
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (KolaMonth.childSerializers[0] as KSerializer<KolaMonth.Month>).nullable
        )
    }

    override fun serialize(encoder: Encoder, value: KolaMonth) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A non-null month is always written. A null month is written only if the format encodes
        // defaults, so KolaMonth(null) usually serializes as an empty structure.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.month != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                KolaMonth.childSerializers[0] as KSerializer<KolaMonth.Month>,
                value.month
            )
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): KolaMonth {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = KolaMonth.childSerializers
        var isDone = false
        // Stays null when no month element arrives, which gives KolaMonth(null).
        var month: KolaMonth.Month? = null
        while (!isDone) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isDone = true
                // Passing the current value lets a repeated month key be decoded with the earlier
                // result at hand; a null value simply yields null.
                0 -> month = input.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    childSerializers[0] as KSerializer<KolaMonth.Month>,
                    month
                )
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(serialDesc)
        return KolaMonth(month)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
