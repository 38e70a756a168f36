/*
 * Moshi model with two optional provider parts, an area-specific message and a parking space
 * selection, each defaulting to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ProviderInfoDto(
    @Json(name = "areaSpecificMessage") val areaSpecificMessage: ProviderInfoAreaSpecificMessageDto? = null,
    @Json(name = "parkingSpaceSelection") val parkingSpaceSelection: ProviderInfoParkingSpaceSelectionDto? = null
)
