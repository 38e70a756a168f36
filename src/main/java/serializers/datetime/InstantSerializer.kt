package serializers.datetime

import app.serialization.InstantTimestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * serialize writes toString() and deserialize reads it back with InstantTimestamp.parse. Any
 * change to one format must be matched in the other.
 */
object InstantSerializer : KSerializer<InstantTimestamp> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): InstantTimestamp {
        val string = decoder.decodeString()
        return InstantTimestamp.parse(string)
    }

    override fun serialize(encoder: Encoder, value: InstantTimestamp) {
        encoder.encodeString(value.toString())
    }
}
