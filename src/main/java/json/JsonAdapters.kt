package json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.beldavik.prinenix.library.serialization.infrastructure.OffsetDateTimeAdapter
import java.time.OffsetDateTime

/**
 * The adapters of the operation-request reader's Moshi (app.operation.ModuleHolder.registry, built by
 * app.ui.theme2.ValueFactory kind 11 before the Kotlin reflection factory): date-times as ISO 8601 text with an
 * offset, read and written by the app's other message readers' adapter ([OffsetDateTimeAdapter]).
 */
class JsonAdapters {
    private val offsetDateTime = OffsetDateTimeAdapter()

    @FromJson
    fun offsetDateTimeFromJson(value: String): OffsetDateTime = offsetDateTime.fromJson(value)

    @ToJson
    fun offsetDateTimeToJson(value: OffsetDateTime): String = offsetDateTime.toJson(value)
}
