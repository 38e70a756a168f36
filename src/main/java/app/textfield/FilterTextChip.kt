@file:JvmName("FilterTextChipKt")

package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [TextChip] under the argument names the filter buttons pass: [badgeText] tells whether the badge
 * shows, [isReverseLayout] is the badge's text (the active filter count), [isSelected] the chip's
 * selection and [leadingIconStart] the leading icon's drawable.
 */
@Composable
fun TextChip(
    text: String,
    badgeText: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    isSelected: Boolean,
    enabled: Boolean,
    isReverseLayout: String?,
    leadingIconStart: Int,
) {
    TextChip(
        text = text,
        modifier = modifier,
        onClick = onClick,
        showBadge = badgeText,
        enabled = enabled,
        selected = isSelected,
        badgeText = isReverseLayout,
        leadingIconRes = leadingIconStart,
    )
}
