package app.booking.model

/**
 * Null activation means the state is unknown, not off.
 */
data class ProactiveServiceStatus(
    val isActivated: Boolean?,
    val preferredChannel: BraveLinState?,
    val email: String?,
    val phone: String?,
)
