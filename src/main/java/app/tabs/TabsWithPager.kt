package app.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battery.TabsWithPagerItem
import app.battery.collectTabs
import app.battery.selectTab
import app.screens2.TabRow
import kotlinx.coroutines.launch
import widgets.TabItemModel

/**
 * A tab row over a horizontal pager. The selected tab comes from the items' isSelected flag; a tab
 * click or a swipe reports the page's index and key through onTabChanged, and the caller decides
 * which item is selected next.
 */
@Composable
fun TabsWithPager(
    vararg items: TabsWithPagerItem,
    modifier: Modifier = Modifier,
    onTabChanged: (index: Int, key: Any?) -> Unit
) {
    val selectedIndex = items.indexOfFirst { it.isSelected }.coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }
    val scope = rememberCoroutineScope()

    Column(modifier = modifier) {
        TabRow(
            tabs = items.mapIndexed { index, item ->
                TabItemModel(
                    title = item.title,
                    isSelected = pagerState.currentPage == index,
                    onClick = { scope.launch { selectTab(pagerState, index, onTabChanged, item) } },
                )
            },
            actionTag = null,
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
        ) { page ->
            items.getOrNull(page)?.content?.invoke()
        }
    }

    // Swipes report the new page too.
    LaunchedEffect(pagerState) {
        collectTabs(pagerState, onTabChanged, arrayOf(*items))
    }
    // A new selection from the caller scrolls the pager to it.
    LaunchedEffect(selectedIndex) {
        if (pagerState.currentPage != selectedIndex) pagerState.animateScrollToPage(selectedIndex)
    }
}
