package app.account

/**
 * Invite progress as counts; nothing here keeps completed at or below target.
 */
data class FriendsInviteProgress(
    val target: Int,
    val completed: Int
)
