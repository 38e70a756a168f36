package app.ui10

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The pull-to-refresh of the rewards screen on material's pull-refresh: [onRefresh] runs once the list is pulled
 * [thresholdDp] dp down; [refreshing] keeps the indicator spinning.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPullToRefreshState(refreshing: Boolean, onRefresh: () -> Unit, thresholdDp: Int): PullRefreshState =
    rememberPullRefreshState(refreshing, onRefresh, refreshThreshold = thresholdDp.dp)

/** Takes the pull gestures for [state] while [enabled]. */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullToRefresh(state: PullRefreshState, enabled: Boolean): Modifier = pullRefresh(state, enabled)

/**
 * The indicator that follows the pull and spins while [refreshing]; [backgroundColor] and [contentColor] are colour
 * values (`Color.value`), 0 taking the theme's surface and its content colour; [scale] shrinks it as it appears.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier,
    backgroundColor: Long,
    contentColor: Long,
    scale: Boolean,
) {
    val background = if (backgroundColor == 0L) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
    val content = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong())
    PullRefreshIndicator(refreshing, state, modifier, background, content, scale)
}
