package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Provider information
 */
data class ProviderInfoDto(
        @Json(name = "areaSpecificMessage")
    val areaSpecificMessage: ProviderInfoAreaSpecificMessageDto? = null,
        @Json(name = "parkingSpaceSelection")
    val parkingSpaceSelection: ProviderInfoParkingSpaceSelectionDto? = null
)
