/*
 * Serializes kotlinx LocalDateTime as a single string. Encoding uses toString. Decoding parses
 * through java.time and converts the result back, so both directions share the ISO shape.
 */
package serializers.datetime

import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

/**
 * LocalDateTime.toString() must yield ISO local date-time text such as yyyy-MM-ddTHH:mm:ss, because
 * deserialize uses LocalDateTime.parse.
 */
object LocalDateTimeSerializer : KSerializer<kotlinx.datetime.LocalDateTime> {

    /**
     * The STRING primitive kind makes formats such as JSON write the value as a plain string, not
     * as an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): kotlinx.datetime.LocalDateTime {
        val string = decoder.decodeString()
        return try {
            LocalDateTime.parse(string).toKotlinLocalDateTime()
        } catch (e: DateTimeParseException) {
            // Parse failures from java.time are rethrown as SerializationException, so callers can
            // catch one exception type for bad input such as "noon".
            throw SerializationException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: kotlinx.datetime.LocalDateTime) {
        encoder.encodeString(value.toString())
    }
}
