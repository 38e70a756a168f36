package data

import common.Country

/**
 * A wallbox location as the location settings screen loaded (or last saved) it, with the countries
 * the backend offers for it: the baseline the form's edits are compared with.
 */
data class ViewModelHost(
    val description: String?,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val countryCode: String?,
    val countries: List<Country>,
)

/**
 * The new location that the settings screen saves (charging_stations/{id}/location), named as the
 * screen passes it: the description is the request's site description.
 */
fun LocationInput(
    description: String,
    address: String,
    zipCode: String,
    city: String,
    country: String,
): app.chargingstation.model.LocationInput =
    app.chargingstation.model.LocationInput(address, zipCode, city, country, description)
