/*
 * Ties a tab row and a horizontal pager to one shared PagerState so they stay on the same page. It
 * also maps row-item states to string resource ids and reads a pager's size along its main axis.
 * The selector starts on the single item flagged selected. A tab tap scrolls the pager and reports
 * the choice, and swipes are reported through a snapshot flow of the current page. Resource ids
 * are picked by enum ordinal, so reordering that enum changes which strings appear.
 */
package app.ui9

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerMeasureResult
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.battery.TabsWithPagerItem
import app.screens2.TabRow
import app.screens2.TabItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.battery.selected

@Composable
fun SingleSelector(
    items: Array<TabsWithPagerItem>,
    modifier: Modifier,
    onSelectedItemChanged: (item: TabsWithPagerItem, index: Int) -> Unit,
) {
    // Throws unless exactly one item is selected, so zero or two selected items both fail; this
    // also means the index lookup below never returns -1.
    require(value = items.count { item -> item.selected } == 1) { "Just one item should be set as selected." }

    val currentItem = items.firstOrNull { item -> item.selected }
    val currentCurrentItemIndex = items.indexOf(currentItem)

    // With three items and the second one selected, the pager starts on page 1.
    val pagerState = rememberPagerState(initialPage = currentCurrentItemIndex) { items.size }
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TabRow(
            items = items.mapIndexed { index, item ->
                TabItem(
                    text = item.title,
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            // A tap reports the choice right away, before the animation ends, and
                            // the page collector may report the same index again once currentPage
                            // changes.
                            pagerState.animateScrollToPage(index)
                        }
                        onSelectedItemChanged(item, index)
                    },
                )
            },
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) {
            // getOrNull leaves a page blank instead of throwing for an index outside items.
            items.getOrNull(it)?.contentComposable?.invoke()
        }
    }

    LaunchedEffect(key1 = pagerState) {
        // The flow emits the starting page at once, so the initial item is reported on first
        // composition; collectLatest cancels an unfinished callback when a newer page arrives.
        snapshotFlow { pagerState.currentPage }.collectLatest { index ->
            onSelectedItemChanged(items[index], index)
        }
    }

    // Keyed on the selected index, so when the caller flags a different item the pager animates to
    // it.
    LaunchedEffect(key1 = currentCurrentItemIndex) {
        pagerState.animateScrollToPage(currentCurrentItemIndex)
    }
}

/** String resource id of the label, or null when the state has none. */
fun ZensaniaViewModel.State.RowItem.State.getLabelResId(isSupported: Boolean): Int? = when {
    // A supported state gets one fixed label whatever its ordinal; otherwise ordinal 0 has no
    // label and ordinals 1 to 3 each have their own.
    isSupported -> 2131886459
    else -> when (ordinal) {
        0 -> null
        1 -> 2131886450
        2 -> 2131886449
        3 -> 2131886451
        else -> throw NoWhenBranchMatchedException()
    }
}

/** String resource id of the description. */
fun ZensaniaViewModel.State.RowItem.State.getDescriptionResId(): Int =
    when (ordinal) {
        // Ordinal 0 and any ordinal above 3 fall back to the default description.
        1 -> 2131886453
        2 -> 2131886452
        3 -> 2131886454
        else -> 2131886461
    }

/** Viewport size along the main axis of the pager. */
fun getOrientedSize(measureResult: PagerMeasureResult): Int =
    if (measureResult.orientation == Orientation.Vertical) {
        // A vertical 400 by 800 result gives 800, and a horizontal one gives 400.
        IntSize(measureResult.width, measureResult.height).height
    } else {
        IntSize(measureResult.width, measureResult.height).width
    }
