/*
 * One paragraph's text, with an optional prefix that defaults to null.
 */
package app.error2

data class Paragraph(
    val text: String,
    val prefix: ParagraphPrefix? = null,
)
