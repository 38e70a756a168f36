/*
 * Consent record returned by create and update and embeddable in the check response; JSON may omit
 * only updatedAt, which then stays null.
 */
package cz.prinenix.api.idk

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class ConsentNoRefsDto(
    @Json(name = "collector") val collector: String,
    @Json(name = "decision") val decision: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "version") val version: Long,
    @Json(name = "versionDetailsId") val versionDetailsId: String,
    @Json(name = "updatedAt") val updatedAt: OffsetDateTime? = null
)
