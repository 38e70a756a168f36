/*
 * Renders one lazy-list row for a Compose list by implementing the four-argument item lambda shape
 * directly. Variant 0 treats each entry as an AvailableRewardState: it draws a RewardStateDialog
 * padded by the theme margin, followed by a small spacer. Any other variant treats entries as
 * FavouriteItem and draws a SearchBar, with a VerticalSpacer before every row after the first.
 * Both click callbacks come from the constructor, and sizes come from consuming SurfaceStyle.style
 * on the composer.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.account.AvailableRewardState
import app.theme2.SurfaceStyle
import app.places3.FavouriteItem
import app.screens2.SearchBar
import app.screens2.VerticalSpacer
import app.ui4.RewardListItems as RewardScreens
import app.ui4.ListGaps as LogUtils

class LazyListItemContent(
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit,
    private val onItemSelected: (Any) -> Unit,
    private val variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        item: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        key: Int,
    ) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if items holds another type for this variant.
                val model = items[itemIndex] as AvailableRewardState
                // A click on the row passes the model to onItemClick, while the dialog's own
                // onClick forwards its argument to onItemSelected.
                RewardScreens.RewardStateDialog(
                    availableReward = model,
                    modifier = Modifier
                        .padding(horizontal = composer.consume(SurfaceStyle.style).margin)
                        .clickable { onItemClick(model) },
                    onClick = { onItemSelected(it) },
                    composer,
                    0
                )
                LogUtils.spacer(
                    modifier = Modifier,
                    height = composer.consume(SurfaceStyle.style).small,
                    composer = composer,
                    withAnimation = false
                )
            }
            else -> {
                val item = items[itemIndex] as FavouriteItem
                // Skipping index 0 puts the spacer only between rows, never above the first one.
                if (itemIndex > 0) {
                    VerticalSpacer(
                        0,
                        0,
                        modifier = Modifier.padding(
                            horizontal = composer.consume(SurfaceStyle.style).medium
                        ),
                        composer
                    )
                }
                SearchBar(
                    favourite = item,
                    onCloseClick = onItemClick,
                    onSearchClick = onItemSelected,
                    onItemDeleted = onItemSelected,
                    composer,
                    8
                )
            }
        }
    }
}
