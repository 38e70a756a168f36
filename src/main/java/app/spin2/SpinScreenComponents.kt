package app.spin2

// The S-PIN screens the observer view model shows (beside SpinResetFinishComponent), each tracked
// under its own screen name when it appears.

/** Setting a new S-PIN. */
data object SpinNewComponent : SpinComponent

/** The warning before the S-PIN is reset. */
data object SpinResetWarningComponent : SpinComponent

/** Signing in again to authorise the S-PIN change. */
data object SpinResignInAuthComponent : SpinComponent

/** The warning before signing in. */
data object SpinSignInWarningComponent : SpinComponent

/** The S-PIN warning. */
data object SpinWarningComponent : SpinComponent
