@file:JvmName("CheckboxRenderer")
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.LocalSemanticColors
import app.tiles.ActionHealthScanTile
import app.tiles.LinkHealthScanTile
import app.tiles.RetryHealthScanTile
import app.tiles.StaticHealthScanTile
import app.tiles.StatusHealthScanTile
import app.vehicle.health.ScreenState

/*
 * What callers build of CheckboxRenderer.kt (left out of the build: its health scan view model and state, the
 * Privorio pairing options view model, state and events, and the lifecycle/UI-effects helpers it reads exist
 * nowhere). The health scan card's content, copied, over the state its Java callers pass (app.vehicle.health
 * ScreenState: the file's HealthScanUiState status = viewMode, isHighlighted = hasDefects, subtitle = description),
 * under the JVM names they call: render (app.vehicle.ui ComposableRunner kind 2) and renderCheckboxState
 * (app.animation PreviewContent case 0).
 */

@Composable
@JvmName("render")
fun HealthScanCardContent(
    uiState: ScreenState,
    modifier: Modifier,
    onOpenHealthScan: () -> Unit = {}
) {
    // Each status position selects its own tile; position 4 shows nothing
    when (uiState.viewMode.ordinal) {
        0 -> {
            val title = stringResource(2131890282)
            StaticHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title
            )
        }
        1 -> {
            val title = stringResource(2131890282)
            ActionHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        2 -> {
            val title = stringResource(2131890282)
            LinkHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        3 -> {
            val title = stringResource(2131890282)
            RetryHealthScanTile(
                iconRes = 2131231784,
                modifier = modifier.withTestTag(2131890282),
                title = title,
                onClick = onOpenHealthScan
            )
        }
        4 -> {}
        // Positions follow the enum's declaration order, so reordering the status values changes
        // which tile appears. Both 5 and 6 use the status tile.
        5, 6 -> {
            val title = stringResource(2131890282)
            // The tile is disabled while loading, so repeated taps cannot reopen the scan
            // mid-load.
            val enabled = !uiState.isLoading
            val tileModifier = modifier.withTestTag(2131890282)
            val statusColor = if (uiState.hasDefects) {
                LocalSemanticColors.current.primary
            } else {
                LocalSemanticColors.current.onTertiary
            }
            val isLoading = uiState.isLoading
            StatusHealthScanTile(
                title = title,
                subtitle = uiState.description,
                iconRes = 2131231784,
                modifier = tileModifier,
                enabled = enabled,
                statusColor = statusColor,
                onClick = onOpenHealthScan,
                isLoading = isLoading
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** The health scan card's content under the name app.animation PreviewContent calls. */
@Composable
fun renderCheckboxState(uiState: ScreenState, modifier: Modifier, onOpenHealthScan: () -> Unit = {}) {
    HealthScanCardContent(uiState, modifier, onOpenHealthScan)
}
