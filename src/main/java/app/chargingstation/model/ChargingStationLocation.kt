package app.chargingstation.model

import kotlinx.serialization.Serializable

/**
 * Where a wallbox is installed, as the backend returns it for charging_stations/{id}/location.
 */
@Serializable
data class DrivingDirection(
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val siteDescription: String? = null,
    /** The countries the location may be in (name and ISO code), offered by the form's country field. */
    val countries: List<common.Country> = emptyList(),
)

/**
 * A new installation address of a wallbox, sent to charging_stations/{id}/location.
 */
@Serializable
data class LocationInput(
    val address: String,
    val zipCode: String,
    val city: String,
    val country: String,
    val siteDescription: String? = null,
)
