package app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer that StateSink's companion (StateSink.serializer()) hands out: StateSink has no fields, so it is
 * written as an empty object and read back from one.
 */
object StateSinkSerializer : KSerializer<StateSink> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.subscription.StateSink")

    override fun serialize(encoder: Encoder, value: StateSink) {
        encoder.encodeStructure(descriptor) { }
    }

    override fun deserialize(decoder: Decoder): StateSink = decoder.decodeStructure(descriptor) {
        val index = decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("StateSink has no field $index")
        StateSink()
    }
}
