/*
 * Moshi-mapped pairing of one licence plate with its list of cards.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingAccountSummaryDto(

    @Json(name = "licencePlate")
    val licencePlate: String,

    @Json(name = "cards")
    val cards: List<CardDto>
)
