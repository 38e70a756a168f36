/*
 * Guest list screen state, starting in loading with no users; derived lists split users by
 * isActive.
 */
package app.session6

import app.state5.ErrorInfo
import app.state5.Listener

data class GuestUsersState(
    val guestUsers: List<GuestUser>? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val error: ErrorInfo? = null,
    val infoMessage: InfoMessage? = null,
) : Listener {
    /**
     * Computed per instance, so each copy recomputes it; null, never empty, when guestUsers is
     * null or has no active guest.
     */
    val activeGuestUsers = guestUsers
        ?.filter { it.isActive }
        ?.takeIf { it.isNotEmpty() }
    val inactiveGuestUsers = guestUsers
        ?.filterNot { it.isActive }
        ?.takeIf { it.isNotEmpty() }

    override fun toString(): String =
        "State(guestUsers=$guestUsers, isLoading=$isLoading, isRefreshing=$isRefreshing, error=$error, infoMessage=$infoMessage)"
}
