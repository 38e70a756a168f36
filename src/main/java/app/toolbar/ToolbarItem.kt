package app.toolbar

import androidx.annotation.DrawableRes

/**
 * An icon button of the toolbar: its drawable and the fixed test tag of its kind; each item gives
 * its own enabled flag, optional test tag and click handler.
 */
abstract class ToolbarItem(
    @DrawableRes val iconResId: Int,
    testTag: String,
) {
    /** The fixed test tag of the item's kind, such as "toolbar_back". */
    val kindTestTag: String = testTag

    abstract val enabled: Boolean

    abstract val testTag: String?

    abstract val onClick: () -> Unit
}
