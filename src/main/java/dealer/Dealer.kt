/*
 * Dealer record whose address and contact fields may be null; opening hours are an untyped list.
 */
package dealer

import app.booking.model.ServiceAddress
import app.booking.model.ServiceLocation

data class Dealer(
    val id: String,
    val name: String,
    val location: ServiceLocation,
    val address: ServiceAddress?,
    val phone: String?,
    val web: String?,
    val email: String?,
    val openingHours: List<*>
) {
}
