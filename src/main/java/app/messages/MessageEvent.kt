package app.messages

/** A message the screens show in the snackbar (style, text and optional action), under the name the vehicle jobs use. */
typealias MessageEvent = app.snackbar.SnackbarMessage
