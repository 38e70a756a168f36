/*
 * Carries only the version key of a JSON payload, mapped through Moshi's @Json.
 */
package cz.beldavik.prinenix.library.operationrequest.data

import com.squareup.moshi.Json

data class VersionDto(
    @Json(name = "version")
    val version: Int,
)
