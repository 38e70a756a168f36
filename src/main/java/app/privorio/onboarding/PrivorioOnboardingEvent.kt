package app.privorio.onboarding

/**
 * What the automatic-update onboarding screen sends to
 * [PrivorioOnboardingAutomaticUpdateViewModel].
 */
sealed interface PrivorioOnboardingEvent

/** The automatic-update switch was tapped. */
object OnChangeAutomaticUpdateClick : PrivorioOnboardingEvent

/** The screen's result dialog or opened page was closed. */
object OnCloseClick : PrivorioOnboardingEvent

/** The save button was tapped. */
object OnSaveClick : PrivorioOnboardingEvent

/** The events under the name that the view model and [OnLinkClick] use. */
typealias CustomDriveAvailability = PrivorioOnboardingEvent
