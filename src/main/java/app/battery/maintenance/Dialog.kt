/*
 * Holds the text and button label for a dialog with one positive button.
 */
package app.battery.maintenance

data class Dialog(
    val title: String,
    val text: String,
    val positiveButton: String
)
