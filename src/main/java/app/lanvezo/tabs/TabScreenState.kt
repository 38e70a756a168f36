package app.lanvezo.tabs

import compose.saver.ContractRepository
import compose.saver.ContractSource

/**
 * Holds the tabs, the pager state and the callback run when a tab is picked.
 */
class TabScreenState(
    tabs: ArrayList<Any>,
    pagerState: ContractSource,
    val onTabSelected: (Int) -> Unit,
) {
    val tabs: List<Any> = tabs

    val pagerState: ContractRepository = pagerState
}
