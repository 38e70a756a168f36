/*
 * JSON item with required titleKey and bodyKey strings and an optional urlKeys list defaulting to
 * null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class TodoDto(
    @Json(name = "titleKey")
    val titleKey: String,
    @Json(name = "bodyKey")
    val bodyKey: String,
    @Json(name = "urlKeys")
    val urlKeys: List<String>? = null
)
