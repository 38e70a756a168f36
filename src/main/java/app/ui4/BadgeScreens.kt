package app.ui4

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.account.AllBadgesState
import app.account.AllBadgesViewModel
import app.account.BadgeFilter as BadgeFilterState
import app.account.isCollected
import app.account.items
import app.account.label
import app.account.onErrorConsumed
import app.account.onFilterSelected
import app.account.onRefresh
import app.account.selected
import app.design.SelectableChip
import app.screens2.StyledText
import app.screens2.TopBar
import app.screens2.placeholderPainter
import app.screens2.stringRes
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder.BindLifecycle as BindViewModel
import app.ui10.placeholderColor
import app.ui.common.showError
import app.ui9.LoadImage
import org.koin.androidx.compose.koinViewModel
import rewards.CategoryBadges
import app.theme2.selected

/**
 * Width of every badge column, and also of the filler spacers in BadgeDetails. Both must use this
 * same value, or a partly filled last row would stop lining up with the full rows above it.
 */
private val itemWidth = 100.dp

/**
 * Caps the FlowRow at this many badges per row and is the modulus in the filler count in
 * BadgeDetails, so changing it changes both together.
 */
private const val itemsPerRow = 3

@Composable
fun AllBadgesScreen() {
    // The view model is obtained through Koin. BadgeScreenContent below only receives its state
    // and method references, so that composable can run without a view model.
    val viewModel = koinViewModel<AllBadgesViewModel>()
    BindViewModel(viewModel, false)
    // Each new value emitted by readState recomposes the screen with the latest AllBadgesState.
    val state = viewModel.readState.collectAsState().value
    BadgeScreenContent(
        state = state,
        onBack = viewModel::onBack,
        onFilterSelected = viewModel::onFilterSelected,
        onRefresh = viewModel::onRefresh,
        onErrorConsumed = viewModel::onErrorConsumed,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BadgeScreenContent(
    state: AllBadgesState,
    onBack: () -> Unit,
    onFilterSelected: (BadgeFilterState) -> Unit,
    onRefresh: () -> Unit,
    onErrorConsumed: () -> Unit,
) {
    val error = state.error
    // An error replaces the whole screen. The early return skips the Scaffold, list and refresh
    // indicator until onErrorConsumed clears the error and state.error becomes null again.
    if (error != null) {
        showError(error = error, onClose = { onErrorConsumed() })
        return
    }

    // The pull gesture's refreshing flag follows state.isLoading, so the spinner stays visible
    // while loading and disappears only when the state reports loading finished.
    val pullState = rememberPullRefreshState(refreshing = state.isLoading, onRefresh = onRefresh)

    Scaffold(
        topBar = {
            TopBar(
                title = stringRes(R.string.all_badges_title),
                onBackClick = onBack,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding).pullRefresh(pullState),
        ) {
            // The filter chips and the overview header are the first two lazy items, so they
            // scroll away with the category sections rather than staying pinned.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    BadgeFilterRow(state = state, onFilterSelected = onFilterSelected)
                }
                item {
                    OverviewHeader(modifier = Modifier.fillMaxWidth(), state = state)
                }
                // Each CategoryBadges in state.items becomes one section. An empty list leaves
                // only the chips and header.
                items(items = state.items) { categoryBadges ->
                    BadgeDetails(
                        modifier = Modifier,
                        categoryBadges = categoryBadges,
                    )
                }
            }
            // Declared after the LazyColumn inside the same Box, so it is drawn on top of the
            // list, anchored at the top centre.
            PullRefreshIndicator(
                refreshing = state.isLoading,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
fun OverviewHeader(
    modifier: Modifier,
    state: AllBadgesState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val titleCompleted = R.string.all_badges_collected_title
        val titleInProgress = R.string.all_badges_in_progress_title
        val descriptionCompleted = R.string.all_badges_collected_description
        val descriptionInProgress = R.string.all_badges_in_progress_description
        // isCollected selects the title and the description as a pair, so both texts always
        // describe the same case.
        StyledText(
            text = stringRes(if (state.isCollected) titleCompleted else titleInProgress),
            style = LocalTypography.current.titleSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(LocalDimensions.current.small))
        StyledText(
            text = stringRes(if (state.isCollected) descriptionCompleted else descriptionInProgress),
            style = LocalTypography.current.labelSmall,
            textAlign = TextAlign.Center,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgeDetails(
    modifier: Modifier,
    categoryBadges: CategoryBadges,
) {
    Column(modifier = modifier) {
        StyledText(
            text = categoryBadges.name,
            style = LocalTypography.current.bodyLarge,
        )
        Spacer(Modifier.height(LocalDimensions.current.large))
        val badges = categoryBadges.badges
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = itemsPerRow,
        ) {
            // The index is needed only to detect the last badge and size the filler for its row.
            badges.forEachIndexed { index, member ->
                Column(
                    modifier = Modifier.width(itemWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val imageUrl = member.imageUrl
                    // A null imageUrl passes a null Uri, and the placeholder painter in
                    // placeholderColor is used as the placeholder image.
                    LoadImage(
                        url = if (imageUrl != null) Uri.parse(imageUrl) else null,
                        modifier = Modifier,
                        placeHolder = placeholderPainter(placeholderColor()),
                    )
                    Spacer(Modifier.height(LocalDimensions.current.small))
                    // A badge without a description still gets an empty text line, so the spacing
                    // below the image stays the same.
                    StyledText(
                        text = member.description.orEmpty(),
                        style = LocalTypography.current.labelMedium,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(LocalDimensions.current.small))
                }
                // Fill the last row with empty slots so the columns stay aligned.
                val missing = itemsPerRow - (index + 1) % itemsPerRow
                // Example with 5 badges: the last index is 4, (4 + 1) % 3 = 2 and missing = 1, so
                // one spacer completes the row. With 6 badges, (5 + 1) % 3 = 0 gives missing = 3,
                // which equals itemsPerRow, so nothing is added because the row is already full.
                // With SpaceBetween, a short last row would otherwise spread its badges across the
                // full width.
                if (badges.lastIndex == index && missing != itemsPerRow) {
                    repeat(times = missing) {
                        Spacer(Modifier.width(itemWidth))
                    }
                }
            }
        }
        Spacer(Modifier.height(LocalDimensions.current.giant))
    }
}

@Composable
fun BadgeFilterRow(
    state: AllBadgesState,
    onFilterSelected: (BadgeFilterState) -> Unit,
) {
    Row {
        // One chip is shown per BadgeFilter entry, in declaration order. A chip is highlighted
        // when state.selected equals that entry.
        BadgeFilterState.entries.forEach { filter ->
            val name = stringRes(filter.label)
            val isSelected = state.selected == filter
            SelectableChip(
                text = name,
                onClick = { onFilterSelected(filter) },
                selected = isSelected,
            )
            // A spacer follows every chip, including the last, so the row ends with trailing
            // space.
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
    }
}
