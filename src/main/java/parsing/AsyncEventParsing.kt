package parsing

import app.config.AsyncMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.beldavik.prinenix.library.asyncevent.data.AsyncEventDto
import cz.beldavik.prinenix.library.serialization.infrastructure.JsonToStringAdapter
import cz.beldavik.prinenix.library.serialization.infrastructure.OffsetDateTimeAdapter

/** Reads the event envelope: timestamps as OffsetDateTime, the "data" object kept as its JSON text. */
private val asyncEventMoshi: Moshi by lazy {
    Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(JsonToStringAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
}

/**
 * Parses the message body as an [AsyncEventDto]; a message without a body gives null, and a body
 * that is not a valid event throws (the caller turns that into an error result).
 */
fun parseAsyncEventDto(message: AsyncMessage): AsyncEventDto? {
    val body = message.message ?: return null
    return asyncEventMoshi.adapter(AsyncEventDto::class.java).fromJson(body)
}
