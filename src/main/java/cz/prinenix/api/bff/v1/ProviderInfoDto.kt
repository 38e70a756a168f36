package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Contains provider-specific information.
 */

data class ProviderInfoDto(
    @Json(name = "areaSpecificMessage")
    val areaSpecificMessage: ProviderInfoAreaSpecificMessageDto? = null,
    @Json(name = "parkingSpaceSelection")
    val parkingSpaceSelection: ProviderInfoParkingSpaceSelectionDto? = null,
)
