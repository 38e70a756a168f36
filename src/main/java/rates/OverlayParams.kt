package rates

import kotlinx.serialization.Serializable

/**
 * What the price wizard submits: the charging profile the rate is for and the rate itself.
 */
@Serializable
data class OverlayParams(
    val profileUuid: String,
    val priceRequest: PriceRequest,
)
