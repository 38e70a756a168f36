/*
 * Describes a dealer by name; the phone, email and address may each be null.
 */
package rewards

import app.booking.model.ServiceAddress

data class Dealer(
    val name: String,
    val phone: String?,
    val email: String?,
    val address: ServiceAddress?
)
