/*
 * Holds a customer's name, email, phone and ServiceContact channel, none of which may be null.
 */
package rewards

import app.booking.model.ServiceContact

data class Customer(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val contactChannel: ServiceContact
)
