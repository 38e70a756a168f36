/*
 * Immutable profile state of name, optional picture URL and loading flag; toString labels it State
 * rather than the class name.
 */
package account.profile

import app.state5.Listener

data class ProfileState(
    val userName: String,
    val profilePictureUrl: String?,
    val isLoading: Boolean,

) : Listener {
    override fun toString(): String =
        "State(userName=$userName, profilePictureUrl=$profilePictureUrl, isLoading=$isLoading)"
}
