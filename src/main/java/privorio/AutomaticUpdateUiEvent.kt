package privorio

/** What the user does on the wallbox's automatic update screen. */
sealed interface AutomaticUpdateUiEvent {
    data object ClickOnEnableAutomaticUpdates : AutomaticUpdateUiEvent

    data object ResolveFailureOnAutomaticUpdate : AutomaticUpdateUiEvent

    data object ClickOnDisclaimerLink : AutomaticUpdateUiEvent

    data object GoBack : AutomaticUpdateUiEvent
}
