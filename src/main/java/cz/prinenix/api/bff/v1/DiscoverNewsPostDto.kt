/*
 * A news post with its text, media list, link to the original post and publish time with offset;
 * every field is required.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class DiscoverNewsPostDto(

    @Json(name = "text")
    val text: kotlin.String,
    @Json(name = "media")
    val media: kotlin.collections.List<DiscoverNewsMediaDto>,
    @Json(name = "originalPostUrl")
    val originalPostUrl: kotlin.String,
    @Json(name = "publishedAt")
    val publishedAt: java.time.OffsetDateTime,
)
