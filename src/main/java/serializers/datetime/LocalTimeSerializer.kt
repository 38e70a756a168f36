/*
 * Serializes kotlinx LocalTime as a string. Encoding uses toString. Decoding parses with java.time
 * LocalTime, converts the result to the kotlinx type and turns parse errors into
 * SerializationException.
 */
package serializers.datetime

import kotlinx.datetime.toKotlinLocalTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalTime
import java.time.format.DateTimeParseException

object LocalTimeSerializer : KSerializer<kotlinx.datetime.LocalTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): kotlinx.datetime.LocalTime {
        val string = decoder.decodeString()
        // The default format is parsed directly through java.time.
        return if (kotlinx.datetime.LocalTime.Formats.ISO == kotlinx.datetime.LocalTime.Formats.ISO) {
            try {
                // Text such as "10:15" or "10:15:30" parses, while "25:00" throws
                // DateTimeParseException, which is caught below.
                LocalTime.parse(string).toKotlinLocalTime()
            } catch (e: DateTimeParseException) {
                // Wrapping keeps the original parse error as the cause, while callers see the
                // serialization library's exception type.
                throw SerializationException(e)
            }
        } else {
            // Decoding is delegated entirely to the format, and its exceptions pass through
            // unchanged.
            with(kotlinx.datetime.LocalTime.Formats.ISO) { parse(string) }
        }
    }

    override fun serialize(encoder: Encoder, value: kotlinx.datetime.LocalTime) {
        // The text written here is what deserialize later passes to LocalTime.parse, so the two
        // must stay in the same format.
        encoder.encodeString(value.toString())
    }
}
