package app.session6

/**
 * Title and body text of an informational message in GuestUsersState.
 */
data class InfoMessage(
    val title: String,
    val body: String,
)
