/*
 * Holds the ordered list of paragraphs that make up an extended error.
 */
package app.error2

data class ExtendedErrorConfig(
    val paragraphs: List<Paragraph>,
)
