package app.account

import app.state5.Listener

/** A user profile. */
data class ProfileState(
    val isUserLoading: Boolean = true,
    val profilePictureUrl: String? = null,
    val userName: String = "",
) : Listener {

    /**
     * Java's form of the defaulted constructor (the profile preview): a bit set in [defaultsMask]
     * (1 isUserLoading, 2 profilePictureUrl) gives that field its default; an unset flag is false.
     */
    constructor(userName: String, defaultsMask: Int) : this(
        isUserLoading = defaultsMask and 1 != 0,
        profilePictureUrl = null,
        userName = userName,
    )

    /**
     * Uses the label "State" instead of the class name in this output.
     */
    override fun toString(): String =
        "State(isUserLoading=$isUserLoading, profilePictureUrl=$profilePictureUrl, userName=$userName)"
}
