package serializers.datetime

import kotlinx.datetime.toKotlinLocalDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * The round trip relies on LocalDate.toString() producing text that LocalDate.parse accepts, such
 * as yyyy-MM-dd.
 */
object LocalDateSerializer : KSerializer<kotlinx.datetime.LocalDate> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): kotlinx.datetime.LocalDate {
        val string = decoder.decodeString()
        // The default format is parsed directly through java.time.
        return if (kotlinx.datetime.LocalDate.Formats.ISO == kotlinx.datetime.LocalDate.Formats.ISO) {
            try {
                LocalDate.parse(string).toKotlinLocalDate()
            } catch (e: DateTimeParseException) {
                // Malformed input, such as an empty string or a month of 13, reaches callers as
                // SerializationException.
                throw SerializationException(e)
            }
        } else {
            // Other formats decode the string themselves, and their errors are not wrapped here.
            with(kotlinx.datetime.LocalDate.Formats.ISO) { parse(string) }
        }
    }

    override fun serialize(encoder: Encoder, value: kotlinx.datetime.LocalDate) {
        encoder.encodeString(value.toString())
    }
}
