/*
 * A selectable booking extra paired with its display name.
 */
package app.booking2

import app.booking.model.BookingExtra

data class ServiceOperationItem(
        val serviceOperation: BookingExtra,
        val displayName: String,
        val isSelected: Boolean
)
