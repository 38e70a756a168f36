package app.lanvezo.viewmodel

/** What the user does with the dialog of [LanveZoViewModel]. */
sealed interface LanveZoEvent

/** The dialog is to be shown. */
data object ShowDialogEvent : LanveZoEvent

/** Everything goes back to the start, the dismissal included. */
data object ResetEvent : LanveZoEvent

/** The user closed the dialog. */
data object DismissEvent : LanveZoEvent
