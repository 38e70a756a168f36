/*
 * Load status with optional user state and two flags derived at construction.
 */
package app.session6

import app.state5.ErrorInfo
import app.state5.Listener
import app.util.listener.ListenerSet

internal data class LoadState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val userState: ListenerSet?,
) : Listener {

    /** The view model's start state, built from Java with the error and user state first. */
    constructor(
        initialError: ErrorInfo?,
        userState: ListenerSet?,
        isLoading: Boolean,
        isRefreshing: Boolean,
    ) : this(initialError, isLoading, isRefreshing, userState)
    /**
     * True for an initial load only; refreshing keeps it false.
     */
    val isLoadingFirstPage: Boolean = isLoading && !isRefreshing
    /**
     * Example: not loading with userState null gives true; loading without refresh gives false,
     * since the first page is still coming.
     */
    val isEmpty: Boolean = (!isLoading || isRefreshing) && userState == null

    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, userState=$userState)"
}
