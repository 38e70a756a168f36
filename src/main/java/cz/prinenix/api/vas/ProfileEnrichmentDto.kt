/*
 * JSON model carrying a profile enrichment status, which is null when the field is missing.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ProfileEnrichmentDto(
    @Json(name = "status")
    val status: Status? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "not_started") not_started("not_started"),
        @Json(name = " in_progress") _in_progress(" in_progress"),
        @Json(name = " completed") _completed(" completed"),
        @Json(name = " not_possible") _not_possible(" not_possible");
    }
}
