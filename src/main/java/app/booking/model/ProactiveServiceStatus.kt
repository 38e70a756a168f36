/*
 * Whether proactive service contact is on, through which channel, with optional email and phone.
 */
package app.booking.model

data class ProactiveServiceStatus(
    val isActivated: Boolean?,
    val preferredChannel: ServiceContact?,
    val email: String?,
    val phone: String?,
)
