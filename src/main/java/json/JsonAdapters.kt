package json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The adapters of the operation-request reader's Moshi (app.operation.ModuleHolder.registry, built by
 * app.ui.theme2.ValueFactory kind 11 before the Kotlin reflection factory): date-times as ISO 8601 text with an
 * offset, as the other message readers of the app take them (serialization.infrastructure.OffsetDateTimeAdapter).
 */
class JsonAdapters {
    @FromJson
    fun offsetDateTimeFromJson(value: String): OffsetDateTime =
        OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun offsetDateTimeToJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
