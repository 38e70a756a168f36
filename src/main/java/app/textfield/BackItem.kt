package app.textfield

import app.toolbar.ToolbarItem

/**
 * Back button item; the base receives the arrow icon and a fixed "toolbar_back" test tag.
 */
data class BackItem(
    override val enabled: Boolean = true,
    override val testTag: String? = null,
    override val onClick: () -> Unit,
) : ToolbarItem(
    iconResId = R.drawable.ic_arrow_back,
    testTag = "toolbar_back",
)
{
    /**
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 enabled, 2 testTag)
     * gives that field its default (enabled, no test tag).
     */
    constructor(enabled: Boolean, onClick: () -> Unit, defaultsMask: Int) : this(
        defaultsMask and 1 != 0 || enabled,
        null,
        onClick,
    )
}
