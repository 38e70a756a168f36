/*
 * Holds one booking card's display data; only id and serviceName are non-null.
 */
package app.booking2

import app.booking.model.ServiceIcon

data class ServiceBookingCardState(
    val id: String,
    val title: String?,
    val type: String?,
    val serviceName: String,
    val serviceIcons: List<ServiceIcon>?)
