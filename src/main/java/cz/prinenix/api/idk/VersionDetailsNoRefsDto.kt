package cz.prinenix.api.idk

import com.squareup.moshi.Json

/**
 * The consent document version that a consent refers to by versionDetailsId.
 */
data class VersionDetailsNoRefsDto(
    @Json(name = "id") val id: String,
    @Json(name = "version") val version: Long? = null
)
