/*
 * Moshi JSON model of an attachment with required id, content and fileName strings. mimeType
 * defaults to TEXT_PLAIN when the constructor is called without one.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class AttachmentDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "content")
    val content: String,

    @Json(name = "fileName")
    val fileName: String,

    @Json(name = "mimeType")
    val mimeType: MimeType = MimeType.TEXT_PLAIN

) {

    /**
     * The JSON names mirror each constant's value string.
     */
    @JsonClass(generateAdapter = false)
    enum class MimeType(val value: String) {
        @Json(name = "TEXT_PLAIN") TEXT_PLAIN("TEXT_PLAIN"),
        @Json(name = "APPLICATION_ZIP") APPLICATION_ZIP("APPLICATION_ZIP")
    }
}
