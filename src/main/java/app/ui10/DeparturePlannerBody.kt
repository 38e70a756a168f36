/*
 * Lays out the departure planner under its top bar as a box holding two things: a column of
 * section tabs over either the loading skeleton or the picked section's content, and the
 * pull-refresh indicator drawn on top. The screen state drives what is shown. Its section picks
 * the tab and the content, isLoading swaps in the skeleton, and isRefreshing shows the spinner. A
 * tap only reports a section back, so the selected tab changes once the caller updates the state.
 * The opt-in covers the experimental pull-refresh API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.charging.ui2.ScreenSection
import app.charging.ui2.ScreenState

/**
 * The departure planner's body under its top bar: a tab a section of the screen (a tap hands the
 * section to [onSubsectionChanged]), the skeleton while the plan loads, else the picked section's
 * content; pulling down refreshes through [pullRefreshState].
 */
@Composable
fun DeparturePlannerBody(
    screenState: ScreenState,
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    onSubsectionChanged: (ScreenSection) -> Unit,
) {
    // paddingValues is applied before pullRefresh, so the drag area and the indicator both sit
    // inside the given insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .pullRefresh(pullRefreshState),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The ordinal matches the tab's position because the tabs are drawn in
            // ScreenSection.entries order.
            TabRow(selectedTabIndex = screenState.section.ordinal) {
                // Each tab is labelled with the enum constant's name as written, not with a string
                // resource.
                ScreenSection.entries.forEach { section ->
                    Tab(
                        selected = section == screenState.section,
                        onClick = { onSubsectionChanged(section) },
                        text = { Text(section.name) },
                    )
                }
            }
            // While loading, the skeleton replaces the content whichever section is selected.
            if (screenState.isLoading) {
                DeparturePlannerSkeleton()
            } else {
                // The branches cover both sections, so adding a ScreenSection constant needs a
                // branch here.
                when (screenState.section) {
                    ScreenSection.Timers -> departureTimersScreen()
                    ScreenSection.Functions -> DeparturePlannerScreen()
                }
            }
        }
        // Drawn after the column so it overlays the content at the top centre. It follows
        // isRefreshing, independently of isLoading.
        PullRefreshIndicator(
            refreshing = screenState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
