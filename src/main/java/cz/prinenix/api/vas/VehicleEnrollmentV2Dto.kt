/*
 * Moshi model of a vehicle's enrollment state: its VIN, an enum status alongside a plain-string
 * enrollmentStatus, capability data and its status flag, verification mode, and the hasPrimaryUser
 * and isSpinResetFlow flags. Every property defaults to null, so any key absent from the JSON
 * decodes as null.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class VehicleEnrollmentV2Dto (

    @Json(name = "status")
    val status: VehicleEnrollmentV2Dto.Status? = null,

    @Json(name = "vehicleCapabilities")
    val vehicleCapabilities: kotlin.String? = null,

    @Json(name = "vehicleCapabilitiesStatus")
    val vehicleCapabilitiesStatus: Boolean? = null,

    @Json(name = "verificationMode")
    val verificationMode: kotlin.String? = null,

    @Json(name = "vin")
    val vin: kotlin.String? = null,

    @Json(name = "enrollmentStatus")
    val enrollmentStatus: kotlin.String? = null,

    @Json(name = "hasPrimaryUser")
    val hasPrimaryUser: kotlin.Boolean? = null,

    @Json(name = "isSpinResetFlow")
    val isSpinResetFlow: kotlin.Boolean? = null

) {

    /**
     * Values: not_started,_in_progress,_completed,_not_possible
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: kotlin.String) {
        @Json(name = "not_started") not_started("not_started"),
        /**
         * As in the other Status enum, these names carry a leading space that Moshi needs verbatim
         * when reading and emits when writing.
         */
        @Json(name = " in_progress") _in_progress(" in_progress"),
        @Json(name = " completed") _completed(" completed"),
        @Json(name = " not_possible") _not_possible(" not_possible");
    }


}
