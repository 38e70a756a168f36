/*
 * Moshi envelope for an async event, carrying version, trace id, timestamp, producer and name
 * metadata.
 */
package cz.beldavik.prinenix.library.asyncevent.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.beldavik.prinenix.library.serialization.infrastructure.DataString
import java.time.OffsetDateTime

/**
 * The payload stays a nullable string, read through the DataString qualifier, rather than a typed
 * AsyncEventDataDto.
 */
@JsonClass(generateAdapter = true)
data class AsyncEventDto(
    @Json(name = "version") val version: Int,
    @Json(name = "traceId") val traceId: String,
    @Json(name = "timestamp") val timestamp: OffsetDateTime,
    @Json(name = "producer") val producer: String,
    @Json(name = "name") val name: String,
    @Json(name = "data") @DataString val data: String?,
)
