package app.booking2

import app.booking.model.ServiceIcon
import app.ui10.BookingTypeContent

/**
 * This is immutable card data; title, type and icons may be null, while id and serviceName are
 * always required.
 */
data class ServiceBookingCardState(
    val id: String,
    val title: String?,
    val type: BookingTypeContent?,
    val serviceName: String,
    val serviceIcons: List<ServiceIcon>?)
