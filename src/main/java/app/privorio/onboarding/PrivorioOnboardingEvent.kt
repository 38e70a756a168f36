package app.privorio.onboarding

/**
 * What the automatic-update onboarding screen sends to
 * [PrivorioOnboardingAutomaticUpdateViewModel].
 */
sealed interface PrivorioOnboardingEvent {
    // The charge point onboarding's own events (app.ui9.OnboardingComposables sends them).

    /** Retry after the error screen. */
    data object Retry : PrivorioOnboardingEvent

    /** The error screen was closed without a retry. */
    data object DismissError : PrivorioOnboardingEvent

    /** Back from an input step. */
    data object Back : PrivorioOnboardingEvent

    /** The text of the current input step changed to [input]. */
    data class InputChanged(val input: String) : PrivorioOnboardingEvent

    /** Next from an input step or from the wallbox list. */
    data object Next : PrivorioOnboardingEvent
}

/** The automatic-update switch was tapped. */
object OnChangeAutomaticUpdateClick : PrivorioOnboardingEvent

/** The screen's result dialog or opened page was closed. */
object OnCloseClick : PrivorioOnboardingEvent

/** The save button was tapped. */
object OnSaveClick : PrivorioOnboardingEvent

/** The events under the name that the view model and [OnLinkClick] use. */
typealias CustomDriveAvailability = PrivorioOnboardingEvent
