/*
 * Holds the tabs, one Compose PagerState and a callback that takes the selected tab index. Both
 * import aliases name that same PagerState type.
 */
package app.lanvezo.tabs

import androidx.compose.foundation.pager.PagerState as ContractRepository
import androidx.compose.foundation.pager.PagerState as ContractSource

class TabScreenState(
    tabs: ArrayList<Any>,
    pagerState: ContractSource,
    val onTabSelected: (Int) -> Unit,
) {
    val tabs: List<Any> = tabs

    val pagerState: ContractRepository = pagerState
}
