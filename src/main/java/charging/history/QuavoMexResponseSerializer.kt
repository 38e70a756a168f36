/*
 * Reads and writes QuavoMexResponse as a structure of two lists: items, whose elements go through
 * WelviViaItem's sealed serializer, and filters, through QuavoMexFilterSerializer. Both methods
 * take the list serializers from QuavoMexResponse.serializers, so the element types are set in one
 * place. Both elements are optional: serialize may leave out an empty list, and deserialize passes
 * a bitmask to the response's constructor, which substitutes an empty list for any element not
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object QuavoMexResponseSerializer : GeneratedSerializer<QuavoMexResponse> {

    /**
     * Marking both elements optional lets input omit either list without error.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexResponse", this, 2).apply {
            addElement("items", true)
            addElement("filters", true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val serial = QuavoMexResponse.serializers
        return arrayOf(serial[0], serial[1])
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: QuavoMexResponse) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty list equals the default, so it is written only when the format asks for
        // defaults; e.g. items = [] with defaults off produces no items element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<WelviViaItem>()) {
            output.encodeSerializableElement(descriptor, 0, QuavoMexResponse.serializers[0] as kotlinx.serialization.KSerializer<Any?>, value.items)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.filters != emptyList<QuavoMexFilter>()) {
            output.encodeSerializableElement(descriptor, 1, QuavoMexResponse.serializers[1] as kotlinx.serialization.KSerializer<Any?>, value.filters)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): QuavoMexResponse {
        val input = decoder.beginStructure(descriptor)
        val serial = QuavoMexResponse.serializers
        var i = 0
        var cvt = true
        var items: List<WelviViaItem>? = null
        var filters: List<QuavoMexFilter>? = null
        while (cvt) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    // The cast restores the list type lost by the untyped KSerializer<Any?> view.
                    items = input.decodeSerializableElement(descriptor, 0, serial[0] as kotlinx.serialization.KSerializer<Any?>, items) as List<WelviViaItem>?
                    i = i or 1
                }
                1 -> {
                    filters = input.decodeSerializableElement(descriptor, 1, serial[1] as kotlinx.serialization.KSerializer<Any?>, filters) as List<QuavoMexFilter>?
                    i = i or 2
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // e.g. input with only filters gives i = 2, so items becomes an empty list.
        return QuavoMexResponse(items, filters, i)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return emptyArray()
    }
}
