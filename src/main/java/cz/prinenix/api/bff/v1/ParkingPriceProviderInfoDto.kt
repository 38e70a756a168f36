/*
 * Holds two provider flags for a price; each defaults to false when omitted.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingPriceProviderInfoDto(
    @Json(name = "handwrittenNoteRequired") val handwrittenNoteRequired: kotlin.Boolean = false,
    @Json(name = "stickerRequired") val stickerRequired: kotlin.Boolean = false
) {

}
