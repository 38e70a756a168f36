package app.dialog

/** A dialog the screen asks its [app.action5.ActionExecutor] to show: a snackbar message (style, title, message, action). */
typealias DialogRequest = app.snackbar.SnackbarMessage
