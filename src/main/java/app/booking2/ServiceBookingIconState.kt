/*
 * An icon's drawable resource id, with optional tint and description.
 */
package app.booking2

import app.booking.model.IconColor

data class ServiceBookingIconState(
        val resId: Int,
        val tint: IconColor?,
        val description: String?
)
