/*
 * A single media item of a news post: its URL and whether it is an image or a video.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class DiscoverNewsMediaDto(

    @Json(name = "type")
    val type: DiscoverNewsMediaDto.Type,
    @Json(name = "url")
    val url: kotlin.String,
) {

    /**
     * Values: IMAGE,VIDEO
     */
    @JsonClass(generateAdapter = false)
    enum class Type(val value: kotlin.String) {
        /**
         * Moshi's standard enum handling maps only these two JSON strings, so any other type value
         * fails to parse.
         */
        @Json(name = "IMAGE") IMAGE("IMAGE"),
        @Json(name = "VIDEO") VIDEO("VIDEO"),
    }

}
