package privorio.authmode

/**
 * The user switched authentication on or off; the view model keeps the value for the next save.
 */
data class AuthModeToggled(val isAuthenticationOn: Boolean) : AuthModeEvent
