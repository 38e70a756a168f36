package base

/** An action a screen's bottom bar or toolbar asks for; [CloseScreen] leaves the screen. */
sealed class ScreenAction

/** Leaves the screen without going on. */
data object CloseScreen : ScreenAction()

/** Goes on with what the screen shows (confirms it). */
data object ContinueScreen : ScreenAction()
