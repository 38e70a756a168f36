package app.messages

/** A message shown in the snackbar host: its style, text, action label and action. */
typealias UiMessage = app.snackbar.SnackbarMessage
