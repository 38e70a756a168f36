/*
 * Title, message and button labels for a dialog; the negative button is optional.
 */
package app.charging4

data class DialogData(
    val title: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String?
)
