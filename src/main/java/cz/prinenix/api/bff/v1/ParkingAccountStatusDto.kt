/*
 * Moshi-mapped response body telling whether the parking account is activated.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingAccountStatusDto(

    @Json(name = "accountActivated")
    val accountActivated: Boolean
)
