package privorio.authmode

/**
 * What the wallbox authentication screen sends to [AuthModeViewModel]: the switch
 * ([AuthModeToggled]), the save button and the dismissal of the save's result.
 */
sealed interface AuthModeEvent {
    /**
     * The change-auth-mode section's names for the view model's events: a click on the switch's
     * row ([Updated], with the state the click asks for) and the switch itself ([EnabledChanged])
     * both toggle ([AuthModeToggled]); the accent button under the section ([AlertClick]) saves.
     */
    companion object {
        fun Updated(requested: AuthModeState): AuthModeEvent = AuthModeToggled(requested.isAuthEnabled)

        fun EnabledChanged(enabled: Boolean): AuthModeEvent = AuthModeToggled(enabled)

        val AlertClick: AuthModeEvent get() = SaveClicked
    }
}

/** The result message of a save was dismissed. */
object ResultDismissed : AuthModeEvent

/** The save button: sends the switch's value to the wallbox. */
object SaveClicked : AuthModeEvent

/**
 * The authentication screen's state: the switch's value, whether it differs from the saved one,
 * the save's outcome and whether a save is running.
 */
data class AuthModeState(
    val isAuthEnabled: Boolean,
    val hasChanges: Boolean,
    val isError: Boolean,
    val isSuccess: Boolean,
    val isLoading: Boolean,
)
