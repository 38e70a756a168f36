/*
 * Draws one lazy list item: a header row with a fixed label and icon, a small gap, the section's
 * item row, and a large gap. Every padding and gap comes from SurfaceStyle.current, read during
 * composition.
 */
package app.ui4

import app.R
import app.account.SectionViewModel
import app.ui10.ExpandableRow
import app.ui10.ItemRow
import androidx.compose.foundation.layout.Spacer
import app.theme2.SurfaceStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders the section header followed by the section's item row inside a lazy
 * list item. The row is enabled only while the item is neither active nor locked.
 */
class SectionItemContent(
    val viewModel: SectionViewModel,
    val onClick: () -> Unit,
    val isActive: Boolean,
    val isLocked: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val labelText = stringResource(R.string.charging_mode_label)
        val labelModifier = Modifier.padding(horizontal = SurfaceStyle.current.padding)
        val labelIcon = R.drawable.ic_charging_mode_row

        ExpandableRow(
            labelText,
            labelModifier,
            labelIcon,
        )

        val dims = SurfaceStyle.current
        Spacer(
            modifier = Modifier
                .height(dims.gapSmall),
        )

        // The selected and enabled flags both come from isActive, so an active row shows as
        // selected but cannot be clicked.
        ItemRow(
            value = viewModel,
            modifier = with(scope) {
                // animateItem is a LazyItemScope member, which is why the modifier is built inside
                // with(scope). It animates this row's placement when the list changes.
                Modifier
                    .fillMaxWidth()
                    .padding(start = dims.padding, end = dims.padding)
                    .animateItem()
            },
            onClick = onClick,
            isEnabled = !isActive && !isLocked,
            isSelected = isActive,
        )

        Spacer(
            modifier = Modifier
                .height(dims.gapLarge),
        )
    }
}
