package components

/** The value that a settings row shows at its end: a text and, when not 0, an icon after it. */
data class TrailingValue(val text: String, val iconRes: Int = 0)
