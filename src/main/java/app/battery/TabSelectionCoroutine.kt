/*
 * Moves the pager to a tab, jumping instantly when it is more than one page away and animating
 * otherwise. It then reports the index and the item's key.
 */
package app.battery

import androidx.compose.foundation.pager.PagerState

suspend fun selectTab(
    controller: PagerState, index: Int,
    onTabChanged: (index: Int, key: Any?) -> Unit,
    item: TabsWithPagerItem
) {
    val isFarJump = controller.currentPage
        .let { Math.abs(it - index) > 1 }

    if (isFarJump) {
        controller.scrollToPage(index)
    } else {
        controller.animateScrollToPage(index)
    }
    onTabChanged(index, item.key)
}
