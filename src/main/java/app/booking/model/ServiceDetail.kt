/*
 * Describes a service partner: id, number, name, brand, location and openingHours must be given,
 * while address, distance, country code and contact fields may be null.
 */
package app.booking.model

data class ServiceDetail(
    val id: String,
    val number: String,
    val name: String,
    val brand: String,
    val location: ServiceLocation,
    val address: ServiceAddress? = null,
    val distance: Int? = null,
    val countryCode: String? = null,
    val phone: String? = null,
    val web: String? = null,
    val email: String? = null,
    val openingHours: List<ServiceOpeningHours>
)
