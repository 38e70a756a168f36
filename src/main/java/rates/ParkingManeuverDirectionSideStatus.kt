package rates

import kotlinx.serialization.Serializable

/**
 * One price of a price request: the amount the user entered, with its three decimals.
 */
@Serializable
data class ParkingManeuverDirectionSideStatus(val price: Float)
