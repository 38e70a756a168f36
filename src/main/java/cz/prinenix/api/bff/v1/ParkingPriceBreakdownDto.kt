/*
 * Moshi-mapped price split into required parking and transaction parts of one detail type.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingPriceBreakdownDto(

    @Json(name = "parkingPrice")
    val parkingPrice: ParkingPriceDetailsDto,

    @Json(name = "transactionPrice")
    val transactionPrice: ParkingPriceDetailsDto
)
