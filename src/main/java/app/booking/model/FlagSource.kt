package app.booking.model

/**
 * A service requirement the user can pick on the service detail screen, and whether it is offered.
 */
data class FlagSource(val isEnabled: Boolean)
