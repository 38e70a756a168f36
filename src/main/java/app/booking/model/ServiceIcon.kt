/*
 * Display data for one icon; name, colour and description all default to null.
 */
package app.booking.model

data class ServiceIcon(
    val iconName: String? = null,
    val iconColor: IconColor? = null,
    val description: String? = null
)
