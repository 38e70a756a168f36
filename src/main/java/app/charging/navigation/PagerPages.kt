package app.charging.navigation

import androidx.compose.foundation.pager.PagerState

/**
 * Shows the tab pager's page [page] (a picked tab's contract), scrolling to it with the pager's
 * animation; the tab screens' state calls the pager ContractSource.
 */
suspend fun PagerState.refreshContract(page: Int) = animateScrollToPage(page)
