package app.textfield

import androidx.annotation.DrawableRes

/**
 * Toolbar button model: drawable icon, enabled flag, optional test tag and click handler.
 */
data class ToolbarAction(
    @DrawableRes
    val iconResId: Int,
    val enabled: Boolean = true,
    val testTag: String? = null,
    val onClick: () -> Unit,
)
{
    /**
     * Java's form of the defaulted constructor (the top bar's action button): [defaultsMask] 4
     * leaves the test tag at its default (none), 2 the enabled flag at its default (enabled).
     */
    constructor(@DrawableRes iconResId: Int, defaultsMask: Int, onClick: () -> Unit, enabled: Boolean) :
        this(iconResId, enabled || (defaultsMask and 2) != 0, null, onClick)

    /** The image viewer's form: the click handler and the icon (its drawable) by name. */
    constructor(onClick: () -> Unit, @DrawableRes icon: Int) : this(iconResId = icon, onClick = onClick)
}
