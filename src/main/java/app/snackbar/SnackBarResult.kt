package app.snackbar

/**
 * How the checkout snackbar was closed, as its callback receives it.
 */
enum class SnackBarResult {
    Dismiss,
}
