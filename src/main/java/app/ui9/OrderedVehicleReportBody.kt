/*
 * Builds the ordered car's report from a ReportState. ReportBody lays out a pull-to-refresh box
 * around a scrolling column, and SpecificationRow adds one label-and-value pair for each
 * specification value. While isLoading is set, only placeholder rows are drawn and pulling is
 * switched off. Otherwise the heading texts come first, then the seven specification rows in a
 * fixed order. The refresh indicator follows isRefreshing, a flag separate from isLoading.
 */
package app.ui9

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.feature.report.ReportState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The ordered car's report below its top bar: the model and trim level, then one row for each
 * known value of its specification, in a column that scrolls with [scrollState]; pulling down
 * refreshes (not while the first load runs, which shows placeholder rows instead).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportBody(
    pullRefreshState: PullRefreshState,
    state: ReportState,
    scrollState: ScrollState,
    padding: PaddingValues,
) {
    // The padding is applied before pullRefresh, so the gesture and the indicator stay inside the
    // padded area. Turning the gesture off while isLoading is set keeps a refresh from starting
    // during the first load.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .pullRefresh(pullRefreshState, enabled = !state.isLoading)
    ) {
        // verticalScroll comes before the horizontal padding, so the whole width scrolls and only
        // the content is inset. pullRefresh takes its pull from this scrollable child's nested
        // scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = LocalDimensions.current.padding)
        ) {
            // Loading replaces the whole content rather than adding to it, so placeholder rows are
            // never drawn beside real values.
            if (state.isLoading) {
                LoadingPlaceholderRows()
            } else {
                Spacer(Modifier.height(LocalDimensions.current.medium))
                // A null model or trim level adds no line at all. With both null, the two medium
                // spacers sit directly together.
                state.model?.let {
                    StyledText(
                        text = it,
                        color = LocalSemanticColors.current.tertiary,
                        fontWeight = FontWeight.Medium,
                        style = LocalTypography.current.headlineMedium
                    )
                }
                state.trimLevel?.let {
                    StyledText(
                        text = it,
                        color = LocalSemanticColors.current.onTertiary,
                        style = LocalTypography.current.bodyMedium
                    )
                }
                Spacer(Modifier.height(LocalDimensions.current.medium))
                // Each row drops itself when its value is null, so a state with only engine and
                // exterior color shows exactly two label-and-value pairs. The call order here is
                // the on-screen order.
                SpecificationRow(R.string.ordered_vehicle_engine, state.engine)
                SpecificationRow(R.string.ordered_vehicle_exterior_color, state.exteriorColor)
                SpecificationRow(R.string.ordered_vehicle_interior_color, state.interiorColor)
                SpecificationRow(R.string.ordered_vehicle_battery_capacity, state.batteryCapacity)
                SpecificationRow(R.string.ordered_vehicle_max_performance, state.maxPerformance)
                SpecificationRow(R.string.ordered_vehicle_wltp_range, state.wltpRange)
                SpecificationRow(R.string.ordered_vehicle_wltp_consumption, state.wltpConsumption)
            }
        }
        // The indicator is declared after the column inside the Box, so it draws on top of the
        // content, centred at the top edge. It spins on isRefreshing alone.
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** One value of the specification under its label; an unknown (null) value shows no row. */
@Composable
private fun SpecificationRow(label: Int, value: String?) {
    // Returning before any text is emitted means an unknown value adds neither its label nor its
    // bottom gap.
    if (value == null) return
    StyledText(
        text = stringResource(label),
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.labelMedium
    )
    // The bottom padding on the value, not on the label, is what separates one pair from the next.
    StyledText(
        text = value,
        modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
        color = LocalSemanticColors.current.tertiary,
        style = LocalTypography.current.bodyMedium
    )
}
