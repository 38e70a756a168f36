package app.clipboard

/**
 * Represents clipboard data.
 *
 * @property name The name of the clipboard data.
 * @property value The value of the clipboard data.
 */
data class ClipboardData(val name: String, val value: String)
