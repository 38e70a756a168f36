/*
 * Moshi-mapped holder for a single integer version number.
 */
package cz.beldavik.prinenix.library.asyncevent.data

import com.squareup.moshi.Json

internal data class VersionDto(
    @Json(name = "version") val version: Int,
)
