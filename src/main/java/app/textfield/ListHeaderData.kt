package app.textfield

/**
 * Defaults let callers give only the text, with style and test tags left null.
 */
data class ListHeaderData @JvmOverloads constructor(
    val text: String,
    val style: j1.D_2? = null,
    val contextPrefixTestTag: String? = null,
    val testTag: String? = null
) : ListItemData {
    override fun toString(): String {
        return "MaulListHeaderData(text=$text, style=$style, contextPrefixTestTag=$contextPrefixTestTag, testTag=$testTag)"
    }
}
