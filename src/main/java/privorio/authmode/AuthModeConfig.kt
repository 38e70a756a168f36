package privorio.authmode

/**
 * The wallbox's authentication mode as the screen's effect reads it: whether authentication is
 * required and whether it is switched on. Either flag makes the effect report the saved mode.
 */
data class AuthModeConfig(
    @JvmField val requiresAuth: Boolean,
    @JvmField val authEnabled: Boolean,
)
