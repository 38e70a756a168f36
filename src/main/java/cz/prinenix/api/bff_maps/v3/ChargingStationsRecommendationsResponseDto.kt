/*
 * Moshi-mapped recommendation response: conversationId is required, while prompt, the recommended
 * stations list and the search place are nullable and default to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ChargingStationsRecommendationsResponseDto(
    @Json(name = "conversationId") val conversationId: kotlin.String,
    @Json(name = "prompt") val prompt: kotlin.String? = null,
    @Json(name = "recommendations") val recommendations: kotlin.collections.List<RecommendedChargingStationDto>? = null,
        @Json(name = "placeToSearch") val placeToSearch: PlaceToSearchChargingStationsRecommendationsDto? = null
)
