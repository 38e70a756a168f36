/*
 * Renders the statistics entry card, choosing its variant from the session view mode, and computes
 * which list indices to keep for a set of tracked index intervals. RemoteTripStatisticsScreen gets
 * SessionViewModel from Koin, collects its uiState and passes it to StatisticsContent, which picks
 * one card per ViewMode and wires in the detail-opening callback. When accessibility is enabled,
 * the screen shows a static preview instead and never touches the view model.
 * collectVisibleIndices is independent of the composables: it merges all intervals into one span
 * clipped to the item count, then lists summary items found outside that span, followed by the
 * span itself.
 */
@file:JvmName("TripStatisticsComposables")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.screens2.GuestUserScreens
import app.ui9.TextComposables.isAccessibilityEnabled
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.battery.actionCard
import app.battery.alternateActionCard
import app.battery.describedCard
import app.battery.simpleCard
import app.battery.warningActionCard
import app.bounds.NodeHolder
import app.collection.NodeList
import app.home.ui.PreviewContentHolder
import app.layout.IndexInterval
import app.layout.ItemCountSource
import app.layout.ItemList
import app.ranges.IntRangeStep
import app.ui.compose.ContentScope
import app.ui10.contentState
import app.ui10.rememberContentState
import app.viewmodel6.SessionViewModel
import app.viewmodel6.onOpenRemoteTripStatisticsDetail
import app.viewmodel6.ViewMode
import app.viewmodel6.ViewModeState
import org.koin.androidx.compose.koinViewModel
import app.state5.uiState

@Composable
fun ContentScope.AnimatedContentSwitch(showed: Boolean, content: @Composable ContentScope.(Modifier) -> Unit) {
    // When not showed, content gets a modifier carrying remembered content state; when showed it
    // gets a bare Modifier, so that state is only remembered while this branch is composed.
    if (!showed) content(Modifier.contentState(rememberContentState()))
    else content(Modifier)
}

@Composable
fun StatisticsPreview() {
    ContentSurface(content = PreviewContentHolder.content)
}

@Composable
fun RemoteTripStatisticsScreen(
    modifier: Modifier
) {
    // The early return skips the view model lookup, the lifecycle effect and state collection, so
    // accessibility mode shows only preview content.
    if (isAccessibilityEnabled()) return StatisticsPreview()
    val viewModel = koinViewModel<SessionViewModel>()
    ActiveLifecycleEffect(viewModel, true)
    val state by viewModel.uiState.collectAsState()
    // Keyed on viewModel, so the same function reference is reused across recompositions and is
    // only replaced when a different view model instance arrives.
    val onOpenStatisticsDetail = remember(viewModel) { viewModel::onOpenRemoteTripStatisticsDetail }

    StatisticsContent(
        state = state,
        modifier = modifier,
        onOpen = onOpenStatisticsDetail
    )
}

@Composable
fun StatisticsContent(
    state: ViewModeState,
    modifier: Modifier = Modifier,
    onOpen: () -> Unit = {}
) {
    // Each mode maps to exactly one card; Inactive uses simpleCard, which receives no onOpen
    // callback.
    when (state.viewMode) {
        ViewMode.Inactive -> simpleCard(
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            stringResource(R.string.statistics)
        )

        ViewMode.Synced -> warningActionCard(
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            stringResource(R.string.statistics),
            onOpen
        )

        ViewMode.Active -> actionCard(
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            stringResource(R.string.statistics),
            onOpen
        )

        ViewMode.Alternate -> alternateActionCard(
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            stringResource(R.string.statistics),
            onOpen
        )

        // Nothing is shown in this mode.
        ViewMode.Hidden -> {}

        // Notice and EditingChecklist share one card whose title and body come from
        // GuestUserScreens.string rather than stringResource.
        ViewMode.Notice, ViewMode.EditingChecklist -> describedCard(
            GuestUserScreens.string(R.string.statistics),
            GuestUserScreens.string(R.string.statistics_notice),
            R.drawable.bg_statistics,
            modifier.padModifier(R.string.statistics),
            onClick = onOpen
        )
    }
}

/**
 * Collects the valid indices of the listed items that lie outside the tracked interval range,
 * followed by every index of that range.
 */
internal fun collectVisibleIndices(
    itemCountSource: ItemCountSource,
    summary: ItemList,
    itemEntryWrapper: NodeHolder
): List<Int> {
    // There is nothing to collect when there are no intervals and no summary items.
    if (!(itemEntryWrapper.intervals as NodeList).isNotEmpty() && summary.items.isEmpty()) return emptyList()
    val indices = ArrayList<Int>()
    val ranges = itemEntryWrapper.intervals as NodeList
    val range: IntRangeStep
    // The span runs from the smallest start to the largest end across all intervals, so gaps
    // between intervals are included. For example, intervals 3..5 and 8..10 with 9 items give
    // 3..8.
    if (ranges.isNotEmpty()) {
        if (ranges.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
        val starts = ranges.content
        var minIndex = (starts[0] as IndexInterval).start
        for (i in 0 until ranges.size) {
            val start = (starts[i] as IndexInterval).start
            if (start < minIndex) minIndex = start
        }
        // A negative start fails here with IllegalArgumentException before any index is collected.
        require(minIndex >= 0) { "negative minIndex" }
        if (ranges.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
        val ends = ranges.content
        var maxIndex = (ends[0] as IndexInterval).end
        for (i in 0 until ranges.size) {
            val end = (ends[i] as IndexInterval).end
            if (end > maxIndex) maxIndex = end
        }
        // The end is clipped to the last valid index, itemCount - 1.
        range = IntRangeStep(minIndex, minOf(maxIndex, itemCountSource.itemCount() - 1), 1)
    } else range = IntRangeStep.EMPTY
    for (index in 0 until summary.items.size) {
        val currentItem = summary[index]
        // The position is looked up from the item's stored index value together with its key.
        val itemIndex = findIndexByKey(currentItem.indexState.intValue(), itemCountSource, currentItem.key)
        // Only indices outside the span are added here, because the span loop below adds the rest;
        // negative or out-of-bounds results are dropped. Continuing the example, an item found at
        // 1 is added but one at 4 is not, giving 1, 3, 4, 5, 6, 7, 8.
        if ((itemIndex > range.last || range.first > itemIndex) && itemIndex >= 0 && itemIndex < itemCountSource.itemCount()) {
            indices.add(itemIndex)
        }
    }
    // With zero items the clipped end is -1, which is below any non-negative start, so this loop
    // adds nothing.
    for (i in range.first..range.last) indices.add(i)
    return indices
}
