package app.clipboard

/**
 * Represents clipboard data.
 *
 * @property name The name of the clipboard data.
 * @property value The value of the clipboard data.
 */
data class ClipboardData(val name: String, val value: String)

/** Puts [data] on the clipboard as plain text, labelled with its name. */
fun android.content.ClipboardManager.setText(data: ClipboardData) =
    setPrimaryClip(android.content.ClipData.newPlainText(data.name, data.value))
