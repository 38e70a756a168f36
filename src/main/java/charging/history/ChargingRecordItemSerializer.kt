/*
 * Converts ChargingRecordItem to and from any kotlinx.serialization format under the serial name
 * charging_record, with six elements in a fixed index order. serialize writes every element in
 * that order, while deserialize accepts elements in whatever order the decoder reports them and
 * records each index as a bit in a mask. The mask and the collected values go to the item's
 * secondary constructor, which rejects input lacking any of the six fields. The descriptor's
 * indices must line up with the element indices used in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object ChargingRecordItemSerializer : GeneratedSerializer<ChargingRecordItem> {

    /**
     * Every element is declared non-optional, so all six count as required, including the two
     * nullable ones, which must then carry an explicit null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("charging_record", this, 6).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("description", false)
            addElement("formattedEnergy", false)
            addElement("formattedDuration", false)
            addElement("createdAt", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Positions 3 and 4 are wrapped with s6_2.e because formattedEnergy and formattedDuration
        // are the nullable fields. The others take plain String.serializer().
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer())
    }

    /**
     * Nullable elements go through the nullable encoder so a null value reaches the format instead
     * of failing string encoding.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ChargingRecordItem) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.formattedEnergy)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.formattedDuration)
        output.encodeStringElement(descriptor, 5, value.createdAt)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChargingRecordItem {
        val input = decoder.beginStructure(descriptor)
        // i gathers one bit per element read, with index n setting 1 shl n; e.g. reading only id
        // and createdAt gives 1 or 32 = 33.
        var i = 0
        var cvt = true
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var formattedEnergy: String? = null
        var formattedDuration: String? = null
        var createdAt: String? = null
        while (cvt) {
            // -1 is the decoder's end-of-structure signal and stops the loop; a string field that
            // appears twice overwrites the earlier value and sets the same bit again.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    description = input.decodeStringElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    formattedEnergy = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), formattedEnergy) as String?
                    i = i or 8
                }
                4 -> {
                    formattedDuration = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), formattedDuration) as String?
                    i = i or 16
                }
                5 -> {
                    createdAt = input.decodeStringElement(descriptor, 5)
                    i = i or 32
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // The constructor, not this loop, decides whether a missing field is an error.
        return ChargingRecordItem(i, id, title, description, formattedEnergy, formattedDuration, createdAt)
    }

    /**
     * The type has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return emptyArray()
    }
}
