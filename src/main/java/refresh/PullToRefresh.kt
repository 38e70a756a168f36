package refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable

/** The pull-to-refresh state of a list (Material's [rememberPullRefreshState]): [onRefresh] runs when pulled. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPullToRefreshListItemComponents(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
