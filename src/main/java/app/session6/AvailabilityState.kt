/*
 * Guest management availability, user role and count text, all starting false or null.
 */
package app.session6

import app.state5.Listener

data class AvailabilityState(
    val isAvailable: Boolean = false,
    val userRole: UserRole? = null,
    val guestUsersCount: String? = null,
) : Listener {
    override fun toString(): String =
        "State(isAvailable=$isAvailable, userRole=$userRole, guestUsersCount=$guestUsersCount)"
}
