/*
 * Holds a snack bar's text, its optional action and test tag suffix, and its result callback.
 */
package app.checkout2

data class SnackBarState(
    val message: String,
    val action: String?,
    val customTestTagPostfix: String?,
    val onSnackBarResult: (app.snackbar.SnackBarResult) -> Unit
)
