/*
 * Postal address of a service location; street, city and zip code may each be null.
 */
package app.booking.model

data class ServiceAddress(
    val street: String?,
    val city: String?,
    val zipCode: String?
)
