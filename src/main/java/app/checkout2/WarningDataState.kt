/*
 * Holds a warning dialog's texts and the callback that receives the chosen warning action.
 */
package app.checkout2

data class WarningDataState(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val negativeButtonText: String?,
    val onDialogAction: (warningAction: Int) -> Unit
)
