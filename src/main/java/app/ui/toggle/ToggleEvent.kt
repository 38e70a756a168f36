package app.ui.toggle

/**
 * Enabled and disabled flags of the toggle; both false after a reset.
 */
data class ToggleState(val enabled: Boolean, val disabled: Boolean)

/**
 * What the user did to the toggle; [ToggleViewModel.onEvent] maps each to a new [ToggleState].
 */
sealed interface ToggleEvent

data object ResetEvent : ToggleEvent

data object DisableEvent : ToggleEvent

data object EnableEvent : ToggleEvent
