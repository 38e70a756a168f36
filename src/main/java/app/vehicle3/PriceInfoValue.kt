package app.vehicle3

import travel.TravelData

/**
 * The positions of the vehicle and of the user's device as the map positions response gives them
 * (ConfigBlock kind 15): the positions themselves, the travel data from the device to the vehicle and
 * why a position could not be told. A missing list stays null rather than becoming empty.
 */
data class PriceInfoValue(
    val positions: List<MapPosition>?,
    val travelData: TravelData?,
    val warnings: List<MapError>?,
)

/** Whose position it is. */
enum class PositionType {
    Device,
    Vehicle,
    Unknown,
}

/** One position: its owner, its coordinates in degrees and, when known, its address. */
data class MapPosition(
    val type: PositionType,
    val latitude: Double,
    val longitude: Double,
    val address: PositionAddress?,
)

/** The address at a position; every part may be absent. */
data class PositionAddress(
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val street: String?,
    val houseNumber: String?,
    val postalCode: String?,
)

/**
 * Why a position is missing. The first two keep the order app.flow.transform.CollectorWrapper reads them by
 * (their ordinal: position unavailable, then in motion).
 */
enum class PositionErrorType {
    VehiclePositionUnavailable,
    VehicleInMotion,
    DeviceAddressUnavailable,
    VehicleAddressUnavailable,
    Unknown,
}

/** One reason a position is missing, with the server's description. */
data class MapError(
    val type: PositionErrorType,
    val description: String?,
)
