package app.ui4

import app.account.ActiveRewardState
import app.theme2.SurfaceStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Lays out one tab item of a lazy list. The [kind] variant selected by the caller
 * picks the bottom gap below the last item; [onSelect] and [onClose] receive the
 * item that was clicked.
 */
internal class TabItemContent(
    val tabs: List<ActiveRewardState>,
    val tabKeys: List<*>,
    val onSelect: (ActiveRewardState) -> Unit,
    val onClose: (ActiveRewardState) -> Unit,
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in tabs, or this lookup throws.
        val currentTab = tabs[index]

        val dims = SurfaceStyle.style.current
        TabItemRow(
            currentTab,
            Modifier
                .padding(
                    start = dims.padding,
                    end = dims.padding,
                    bottom = if (index == tabKeys.size - 1) {
                        // Only the last item gets the larger bottom gap. kind 0 picks large and
                        // any other kind picks extraLarge, and every other item gets small.
                        // The last index is taken from tabKeys, so it lines up with tabs only when
                        // both lists have the same size.
                        if (kind == 0) dims.large else dims.extraLarge
                    } else {
                        dims.small
                    }
                )
                .clickable { onSelect(currentTab) },
            { onClose(currentTab) },
        )
    }
}
