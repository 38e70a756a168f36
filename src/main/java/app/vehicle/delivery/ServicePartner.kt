/*
 * Service partner reference that holds only its string identifier.
 */
package app.vehicle.delivery

data class ServicePartner(
    val id: String
)
