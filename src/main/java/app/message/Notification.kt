package app.message

/** A message for the app's snackbar (style, text, action label, action), as the profile's view model names it. */
typealias Notification = app.snackbar.SnackbarMessage
