package ui.events

/**
 * What the custom drive entry sends to [EventStateViewModel].
 */
sealed interface CustomDriveEvents

/** Shows the custom drive dialog. */
object BraveLinState : CustomDriveEvents

/** Shows the custom drive. */
object CarStatus : CustomDriveEvents

/** Shows the custom drive's error. */
object ErrorCallbackTask : CustomDriveEvents

/** Hides the dialog, the custom drive and the error. */
object BraveLinViewModel : CustomDriveEvents

/**
 * Which of the custom drive's dialog, screen and error is shown; at most one at a time.
 */
data class CustomDriveAvailability(
    val showCustomDriveDialog: Boolean,
    val showCustomDrive: Boolean,
    val showCustomDriveError: Boolean,
)
