package model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The remote authorization overview of a charge point as the backend sends it: its price entries
 * and whether the remote start may be offered.
 */
@Serializable
data class Commission(
    val pricingList: List<JsonObject>,
    val isStartCtaEnabled: Boolean,
)
