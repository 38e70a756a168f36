package app.error2

/**
 * Text shown before a paragraph of an extended error, such as a bullet or a number.
 */
data class ParagraphPrefix(val text: String)
