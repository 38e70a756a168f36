// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HeadlessConsentHeaderSerializer : GeneratedSerializer<HeadlessConsentHeader> {
    /**
     * Declares status at index 0 and count at index 1; serialize, deserialize and childSerializers
     * all use these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.bff.api.models.HeadlessConsentHeader", this, 2).apply {
            addElement("status", false)
            addElement("count", false)
        }

    override fun serialize(encoder: Encoder, value: HeadlessConsentHeader) {
        val composite = encoder.beginStructure(descriptor)
        // status goes through the companion's childSerializers[0], the same serializer deserialize
        // and childSerializers() use for index 0, while count is a plain Int.
        composite.encodeSerializableElement(descriptor, 0, HeadlessConsentHeader.childSerializers[0] as KSerializer<Any?>, value.status)
        composite.encodeIntElement(descriptor, 1, value.count)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HeadlessConsentHeader {
        val composite = decoder.beginStructure(descriptor)
        var status: ParkingManeuver? = null
        // 0 is only a placeholder; bit 0x2 of seenMask records whether count was actually read.
        var count: Int = 0
        // Bit 0x1 marks status and 0x2 marks count.
        var seenMask = 0
        var keepLooping = true
        while (keepLooping) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    status = composite.decodeSerializableElement(descriptor, 0, HeadlessConsentHeader.childSerializers[0], status) as ParkingManeuver?
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    count = composite.decodeIntElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // No required-field check runs here: the raw mask is handed to the constructor with the
        // decoded values, so status stays null and count stays 0 when their elements are absent,
        // and the constructor receives the mask that shows this.
        return HeadlessConsentHeader(seenMask, status, count)
    }

    /**
     * Per-index element serializers: the companion's status serializer for index 0 and
     * Int.serializer() for count at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HeadlessConsentHeader.childSerializers[0], Int.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
