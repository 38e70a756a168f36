package app.snackbar

/**
 * Values as the app names them.
 */
enum class SnackbarResult {
    Dismissed,
    PerformAction
}
