package app.booking2

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Holds an optional error alongside the history list, so a failed refresh can be shown without
 * dropping entries.
 */
data class BookingHistoryState(
        val error: ErrorInfo?,
        val bookingHistory: List<BookingHistoryEntry>
) : Listener
{
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: BookingHistoryState, error: ErrorInfo?, bookingHistory: List<BookingHistoryEntry>?, mask: Int): BookingHistoryState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            bookingHistory = if ((mask and 2) != 0) state.bookingHistory else bookingHistory as List<BookingHistoryEntry>,
        )
    }
}
