/*
 * Activation flag, optional preferred contact channel, and email and phone details, with a phone
 * flag.
 */
package app.booking2

import app.booking.model.ServiceContact

data class ProactiveServiceState(
        val isActivated: Boolean,
        val preferredChannel: ServiceContact?,
        val email: String,
        val phone: String,
        val hasPhone: Boolean
)
