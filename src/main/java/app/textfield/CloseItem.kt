package app.textfield

import app.toolbar.ToolbarItem

/**
 * Close button item; the base receives the x icon and a fixed "toolbar_close" test tag.
 */
data class CloseItem(
    override val enabled: Boolean = true,
    override val testTag: String? = null,
    override val onClick: () -> Unit,
) : ToolbarItem(
    iconResId = R.drawable.ic_x,
    testTag = "toolbar_close",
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
