package app.account

import app.state5.Listener

/** A user profile. */
data class ProfileState(
    val isUserLoading: Boolean = true,
    val profilePictureUrl: String? = null,
    val userName: String = "",
) : Listener {

    /**
     * Uses the label "State" instead of the class name in this output.
     */
    override fun toString(): String =
        "State(isUserLoading=$isUserLoading, profilePictureUrl=$profilePictureUrl, userName=$userName)"
}
