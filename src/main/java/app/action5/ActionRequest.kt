package app.action5

/** What an [ActionExecutor] shows: a snackbar message with its style, text and optional action. */
typealias ActionRequest = app.snackbar.SnackbarMessage
