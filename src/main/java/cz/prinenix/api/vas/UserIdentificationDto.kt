/*
 * Models the user identification status as a nullable enum that Moshi decodes from its wire
 * string.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class UserIdentificationDto(@Json(name = "status") val status: Status? = null) {
    /**
     * User identification status
     *
     * Values: not_started,_in_progress,_completed,_not_possible
     */
    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "not_started")
        not_started("not_started"),

        @Json(name = " in_progress")
        _in_progress(" in_progress"),

        @Json(name = " completed")
        _completed(" completed"),

        @Json(name = " not_possible")
        _not_possible(" not_possible")
    }
}
