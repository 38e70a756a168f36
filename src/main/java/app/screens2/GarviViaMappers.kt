/*
 * Presentation helpers for the GarviVia screen: a composable that wires WelviViaViewModel flows
 * into the localized GarviViaOverview, a cache lookup for text layout, and a date range formatter.
 * obtainTextLayoutCache shares state through TextLayoutCache.last, which it both reads and
 * replaces.
 */
@file:JvmName("GarviViaMappers")

package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chargehistory.WelviViaViewModel
import app.compose3.LocalAppLocalization
import app.text.TextLayoutCache
import app.vehicle.delivery.DateRange
import veltenor.charging.multicharge.kitten.garvivia.presentation.GarviViaUi
import org.koin.androidx.compose.koinViewModel

@Composable
fun GarviViaContent() {
    val viewModel: WelviViaViewModel = koinViewModel()

    val selectedMonth by viewModel.selectedMonth.collectAsStateWithLifecycle()

    // Runs once on first composition and again each time the collected month changes, passing that
    // month back to the view model.
    LaunchedEffect(selectedMonth) {
        viewModel.onMonthSelected(selectedMonth)
    }

    // The cast throws if the current localization does not also implement GarviViaUi.
    val localization = LocalAppLocalization.current as GarviViaUi

    val sessionsUiModel by viewModel.sessionsResult.collectAsStateWithLifecycle()

    // The view model's onUiEvent is handed down, so UI events flow back into the same instance
    // that produced sessionsUiModel.
    localization.GarviViaOverview(sessionsUiModel, viewModel::onUiEvent)
}

// Reuses the given or the last created cache when all inputs still match.
fun obtainTextLayoutCache(
    previous: TextLayoutCache?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): TextLayoutCache {
    // Density is compared only by its density value, and the font resolver by identity, so an
    // equal but separate resolver does not match.
    if (previous != null &&
        layoutDirection == previous.layoutDirection &&
        style == previous.style &&
        density.density == previous.density.density &&
        fontFamilyResolver === previous.fontFamilyResolver
    ) {
        return previous
    }
    // Falls back to the process-wide last cache, which lets separate callers without a previous
    // cache share one instance.
    val last = TextLayoutCache.last
    if (last != null &&
        layoutDirection == last.layoutDirection &&
        style == last.style &&
        density.density == last.density.density &&
        fontFamilyResolver === last.fontFamilyResolver
    ) {
        return last
    }
    // The new cache becomes TextLayoutCache.last, replacing the one any later caller would reuse.
    return TextLayoutCache(
        layoutDirection,
        resolveTextStyle(style, layoutDirection),
        density,
        fontFamilyResolver,
    ).also { TextLayoutCache.last = it }
}

fun DateRange.toDisplayText(compact: Boolean, withWeekday: Boolean): String {
    val start = this.start
    val end = this.end
    return when {
        start != null && end != null ->
            // The start year is left out when both dates fall into the same year.
            if (start.year == end.year) {
                "${formatDate(start, compact, false, withWeekday)} \u2013 ${formatDate(end, compact, true, withWeekday)}"
            } else {
                "${formatDate(start, compact, true, withWeekday)} \u2013 ${formatDate(end, compact, true, withWeekday)}"
            }
        // With only one end known, that single date is formatted with the third flag set. With
        // neither known, the result is an empty string.
        end != null -> formatDate(end, compact, true, withWeekday)
        start != null -> formatDate(start, compact, true, withWeekday)
        else -> ""
    }
}
