package dialog

/**
 * The three texts of an error dialog: the first is shown above the buttons (the warning dialog that shows it has two
 * buttons), [secondaryText] labels the confirming button and [cancelText] the dismissing one.
 */
data class DialogButtons(
    val primaryText: String,
    val secondaryText: String,
    val cancelText: String,
)
