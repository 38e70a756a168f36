/*
 * Immutable list item that holds a header's text with an optional style and optional test tags.
 */
package app.textfield

import androidx.compose.ui.text.TextStyle

data class ListHeaderData @JvmOverloads constructor(
    val text: String,
    val style: TextStyle? = null,
    val contextPrefixTestTag: String? = null,
    val testTag: String? = null
) : ListItem {
    /**
     * The text prints the MaulListHeaderData name rather than this class's own name.
     */
    override fun toString(): String {
        return "MaulListHeaderData(text=$text, style=$style, contextPrefixTestTag=$contextPrefixTestTag, testTag=$testTag)"
    }
}
