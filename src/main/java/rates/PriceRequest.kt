package rates

import kotlinx.serialization.Serializable

/**
 * The fixed rate the wizard registers: the currency's text and the entered prices (the wizard
 * sends one).
 */
@Serializable
data class PriceRequest(
    val currency: String,
    val prices: List<ParkingManeuverDirectionSideStatus>,
)
