package app.message

/** A message for the app's snackbar (style, text, action label, action): the request ActionExecutor shows. */
typealias ActionRequest = app.snackbar.SnackbarMessage
