/*
 * Profile enrichment model with a status plus three progress flags, each nullable so missing
 * fields decode as null.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ProfileEnrichmentV2Dto(
    @Json(name = "status")
    val status: Status? = null,
    @Json(name = "termsAndConditionsAccepted")
    val termsAndConditionsAccepted: Boolean? = null,
    @Json(name = "personalDataCompleted")
    val personalDataCompleted: Boolean? = null,
    @Json(name = "spinCompleted")
    val spinCompleted: Boolean? = null
) {
    /**
     * The constants share names with the older status enum but form a distinct type, so values
     * need mapping between them.
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "not_started") not_started("not_started"),
        @Json(name = " in_progress") _in_progress(" in_progress"),
        @Json(name = " completed") _completed(" completed"),
        @Json(name = " not_possible") _not_possible(" not_possible");
    }
}
