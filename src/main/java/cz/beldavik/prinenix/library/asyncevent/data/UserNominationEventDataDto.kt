/*
 * Nomination event payload carrying only the required userId and vin.
 */
package cz.beldavik.prinenix.library.asyncevent.data

import com.squareup.moshi.Json

data class UserNominationEventDataDto(
    @Json(name = "userId") val userId: String,
    @Json(name = "vin") val vin: String,
) : AsyncEventDataDto
