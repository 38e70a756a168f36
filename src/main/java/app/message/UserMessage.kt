package app.message

/** A message for the app's snackbar (style, text, action label, action), as the challenge detail's collector builds it. */
typealias UserMessage = app.snackbar.SnackbarMessage
