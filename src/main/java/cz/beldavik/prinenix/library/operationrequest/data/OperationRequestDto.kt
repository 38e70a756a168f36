/*
 * Moshi-generated adapter binding each property to its JSON key; errorCode alone may be absent or
 * null, while other missing keys fail parsing.
 */
package cz.beldavik.prinenix.library.operationrequest.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationRequestDto(
    @Json(name = "version")
    val version: Int,

    @Json(name = "traceId")
    val traceId: String,

    @Json(name = "errorCode")
    val errorCode: String?,

    @Json(name = "status")
    val status: String,

    @Json(name = "requestId")
    val requestId: String,

    @Json(name = "operation")
    val operation: String,
)
