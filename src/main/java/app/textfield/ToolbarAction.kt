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
