/*
 * Moshi model of a vehicle VIN and its enrollment status, each null when its key is absent.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class VehicleEnrollmentDto (

    @Json(name = "vin")
    val vin: kotlin.String? = null,

    @Json(name = "status")
    val status: VehicleEnrollmentDto.Status? = null

) {

    /**
     * Values: not_started,_in_progress,_completed,_not_possible
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: kotlin.String) {
        @Json(name = "not_started") not_started("not_started"),
        /**
         * These wire names begin with a space, and Moshi matches and writes them exactly as
         * written.
         */
        @Json(name = " in_progress") _in_progress(" in_progress"),
        @Json(name = " completed") _completed(" completed"),
        @Json(name = " not_possible") _not_possible(" not_possible");
    }


}
