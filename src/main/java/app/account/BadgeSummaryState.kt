package app.account

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * The badge summary screen's state ([BadgeSummaryViewModel]): the error it shows, if any, and
 * whether the badges are loading.
 */
data class BadgeSummaryState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
) : Listener
