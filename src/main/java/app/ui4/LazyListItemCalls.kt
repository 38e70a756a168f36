package app.ui4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.account.AvailableRewardState
import app.places3.FavouriteItem
import app.ui10.RewardStateDialog

/*
 * The list items that LazyListItemContent draws, in the form its invoke calls them: with the list's composer and change
 * mask passed by hand (invoke is the (LazyItemScope, Int, Composer, Int) function of a lazy list's item content, not a
 * composable). Each runs the composable it names with that composer (a composable lambda is a (Composer, Int) function).
 */

@Suppress("UNCHECKED_CAST")
private fun runWith(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The reward list's items (LazyListItemContent's reward rows). */
object RewardListItems {
    /** The reward's card ([RewardStateDialog]); a tap passes the reward to [onClick]. */
    fun RewardStateDialog(
        availableReward: AvailableRewardState,
        modifier: Modifier,
        onClick: (AvailableRewardState) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runWith(composer) { RewardStateDialog(availableReward, modifier, onClick) }
}

/** The gaps between list items. */
object ListGaps {
    /** A gap of [height] under the item before it; [withAnimation] animates nothing here (no caller asks for it). */
    fun spacer(modifier: Modifier, height: Dp, composer: Composer, withAnimation: Boolean) =
        runWith(composer) { Spacer(modifier.height(height)) }
}

/** The divider gap above a favourite that follows another ([app.screens2.VerticalSpacer]); the two leading ints are the default mask the call passes. */
fun VerticalSpacer(defaults: Int, changed: Int, modifier: Modifier, composer: Composer) =
    runWith(composer) { app.screens2.VerticalSpacer(modifier) }

/**
 * A favourite place's row ([app.screens2.SearchBar]): a tap on the row runs [onCloseClick], its two actions
 * [onSearchClick] and [onItemDeleted].
 */
fun SearchBar(
    favourite: FavouriteItem,
    onCloseClick: (FavouriteItem) -> Unit,
    onSearchClick: (FavouriteItem) -> Unit,
    onItemDeleted: (FavouriteItem) -> Unit,
    composer: Composer,
    changed: Int,
) = runWith(composer) { app.screens2.SearchBar(favourite, onCloseClick, onSearchClick, onItemDeleted) }
