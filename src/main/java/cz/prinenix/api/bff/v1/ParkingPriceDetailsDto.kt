/*
 * Holds one parking fee as three Moshi-mapped floats: the fee with VAT, without VAT, and the VAT.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingPriceDetailsDto(
    @Json(name = "feeIncludingVat") val feeIncludingVat: kotlin.Float,
    @Json(name = "feeExcludingVat") val feeExcludingVat: kotlin.Float,
    @Json(name = "vat") val vat: kotlin.Float
) {

}
