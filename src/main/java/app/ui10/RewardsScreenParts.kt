package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.TransactionsState
import app.loyalty.presentation.TransactionGroup
import app.screens2.StyledText
import app.screens2.VerticalSpacer
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

// The parts of the rewards (transactions) screen that RewardsScreensBuilt.kt names: its frame, its pull-to-refresh
// body and the list of the member's transactions by year.

/**
 * A screen's frame as the loyalty screens use it (the rewards screen with its top bar, the points screen with its
 * actions at the bottom): [topBar] on top, [bottomBar] at the bottom and [content] in the space between them, so
 * the content needs no padding of its own to stay clear of the bars (it gets none: PaddingValues(0)).
 */
@Composable
internal fun Screen(
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        Box(Modifier.fillMaxWidth().weight(1f)) { content(PaddingValues(0.dp)) }
        bottomBar()
    }
}

/**
 * The rewards screen's body under pull to refresh: the skeleton rows while the transactions load, the "data
 * unavailable" notice when they could not be loaded, else the transactions by year; the refresh indicator on top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StateContent(refreshState: PullRefreshState, uiState: TransactionsState) {
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        when {
            uiState.isLoading -> Column { YearlyAccrualList() }
            uiState.isDataUnavailable -> Box(Modifier.padding(LocalDimensions.current.padding)) { showDataUnavailable() }
            else -> RewardsContent(uiState)
        }
        PullRefreshIndicator(uiState.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The member's transactions, one section a year (the [TransactionGroup]s the view model builds): the year as the
 * section's title, then its transactions with a divider between two rows, as the loading skeleton lays them out.
 */
internal fun LazyListScope.rewardItems(uiState: TransactionsState) {
    for (group in uiState.transactionsPerYear.filterIsInstance<TransactionGroup>()) {
        item(key = "year_" + group.title) {
            StyledText(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.padding),
                style = LocalTypography.current.titleMedium,
                text = group.title
            )
            VerticalSpacer(Modifier.height(LocalDimensions.current.medium))
        }
        group.items.forEachIndexed { index, transaction ->
            item(key = "transaction_" + group.title + "_" + index) {
                if (index != 0) {
                    HorizontalDivider(Modifier.padding(horizontal = LocalDimensions.current.padding))
                }
                TransactionRow(
                    transaction,
                    Modifier.padding(
                        horizontal = LocalDimensions.current.padding,
                        vertical = LocalDimensions.current.small
                    )
                )
            }
        }
        item(key = "year_end_" + group.title) {
            VerticalSpacer(Modifier.height(LocalDimensions.current.large))
        }
    }
}
