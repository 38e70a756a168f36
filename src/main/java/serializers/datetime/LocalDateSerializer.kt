package serializers.datetime

import app.schema.SchemaDefaults
import app.serialization.Commission
import app.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * The round trip relies on Commission.toString() producing text that LocalDate.parse accepts, such
 * as yyyy-MM-dd.
 */
object LocalDateSerializer : KSerializer<Commission> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Commission {
        val string = decoder.decodeString()
        // The default format is parsed directly through java.time.
        return if (SchemaDefaults.getDefaults() == SchemaDefaults.getDefaults()) {
            try {
                Commission(LocalDate.parse(string))
            } catch (e: DateTimeParseException) {
                // Malformed input, such as an empty string or a month of 13, reaches callers as
                // SerializationException.
                throw SerializationException(e)
            }
        } else {
            // Other defaults decode the string themselves, and their errors are not wrapped here.
            with(SchemaDefaults.getDefaults()) { decode(string) }
        }
    }

    override fun serialize(encoder: Encoder, value: Commission) {
        encoder.encodeString(value.toString())
    }
}
