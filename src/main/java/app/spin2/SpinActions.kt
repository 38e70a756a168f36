package app.spin2

/** Loads the stored S-PIN key material. */
data object FetchSpinAction : SpinComponent

/** Applies the entered S-PIN to the key material. */
data object ApplySpinAction : SpinComponent

/** Commits the new S-PIN to the backend. */
data object CommitSpinAction : SpinComponent

/** Tells the vehicle that the S-PIN changed. */
data object NotifySpinAction : SpinComponent

/** Resets the S-PIN before a new one is set. */
data object ResetSpinAction : SpinComponent

/** Clears the entered S-PIN. */
data object ClearSpinAction : SpinComponent

/** The S-PIN entry ended without a change. */
data object SpinUnchanged

/** The S-PIN screen closed without a result. */
data object SpinNoResult
