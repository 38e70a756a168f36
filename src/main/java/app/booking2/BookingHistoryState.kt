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
