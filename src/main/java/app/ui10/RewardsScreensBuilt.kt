@file:JvmName("RewardsScreens")
package app.ui10

// RewardsScreens.kt without its five lottie keyframe parse functions (left out of the build: nothing calls them, and
// they call lottie's internal parsers under made-up names); the screen code below is the same as there.

import app.state5.ErrorInfo
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.account.BadgeFilterViewModel
import app.account.TransactionsState as FilterState
import app.account.TransactionState
import app.account.TransactionType
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.screens2.VerticalSpacer
import app.ui9.ProgressIndicator
import app.ui9.loadingPlaceholder
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun RewardsScreen() {
    val viewModel = koinViewModel<BadgeFilterViewModel>()
    // Binding comes before collecting readState so the first emitted state belongs to a bound view
    // model.
    ActiveLifecycleEffect(viewModel)
    val uiState = viewModel.readState.collectAsState().value
    RewardsStateContent(
        uiState,
        viewModel::onErrorConsumed,
        viewModel::onRefresh,
        viewModel::onGoBack
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RewardsStateContent(
    uiState: FilterState,
    onError: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onGoBack: () -> Unit = {},
) {
    // The refresh state is remembered before the error check so that it stays in the same slot
    // whether or not an error is shown.
    val refreshState = rememberPullRefreshState(uiState.isRefreshing, onRefresh)
    uiState.error?.let { error ->
        ErrorScreen(error) { onError() }
        // While an error is set, only the error view is drawn; onError is expected to clear it.
        return
    }
    Screen(
        topBar = { RewardsTopBar(onGoBack) },
    ) {
        StateContent(refreshState, uiState)
    }
}


@Composable
internal fun RewardsContent(
    uiState: FilterState,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(LocalSemanticColors.current.background),
        state = listState,
        contentPadding = PaddingValues(vertical = LocalDimensions.current.large),
    ) {
        rewardItems(uiState)
    }
}

@Composable
internal fun YearlyAccrualList() {
    val style = LocalTypography.current.titleMedium
    // The year is placeholder text under a loading shimmer and is never read as data.
    StyledText(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.padding).loadingPlaceholder(true),
        style = style,
        text = "2023"
    )
    VerticalSpacer(Modifier.height(LocalDimensions.current.medium))
    // skeleton rows
    for (index in 0 until 8) {
        if (index != 0) {
            HorizontalDivider(Modifier.padding(horizontal = LocalDimensions.current.padding))
        }
        TransactionRow(
            TransactionState("", TransactionType.Accrual, "", "", ""),
            Modifier.padding(
                horizontal = LocalDimensions.current.padding,
                vertical = LocalDimensions.current.small
            ).loadingPlaceholder(true)
        )
    }
}

@Composable
internal fun Separator() {
    ProgressIndicator(Modifier.fillMaxSize().padding(horizontal = LocalDimensions.current.padding))
}


@Composable
private fun RewardsTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
