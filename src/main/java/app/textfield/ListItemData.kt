package app.textfield

/**
 * Only primaryText is required; everything else defaults to null, or to enabled for the enabled
 * flag.
 */
data class ListItemData(
    val primaryText: String,
    val secondaryText: String? = null,
    val supportVisual: LabelSource? = null,
    val metaContent: Item? = null,
    val enabled: Boolean = true,
    val colors: ItemColors? = null,
    val primaryTextTestTag: String? = null,
    val secondaryTextTestTag: String? = null,
    val contextPrefixTestTag: String? = null,
    val onClick: (() -> Unit)? = null,
) : ListItem {
    /** The leading visual under the name the list renderer reads it by ([supportVisual]). */
    val labelSource: LabelSource? get() = supportVisual
}
