/*
 * Holds the immutable state of a transactions list: an optional error, loading, refresh and
 * no-data flags, and the untyped transactionsPerYear list.
 */
package app.account

import app.state5.ErrorInfo
import app.state5.Listener

internal data class TransactionsState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val transactionsPerYear: List<Any>,
) : Listener {
    /**
     * Prints all five properties under the label "State(", matching the other state classes.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, transactionsPerYear=$transactionsPerYear)"
}
