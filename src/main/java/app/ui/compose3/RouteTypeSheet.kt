package app.ui.compose3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.textfield.Switch
import app.theme2.LocalDimensions
import app.valvaria.FilterState

/**
 * The route type screen's body (LicenseRouteScreens.RouteTypeContent): one switch row per route avoidance (ferries,
 * motorways, toll roads, border crossings), each on while the route avoids it ([uiState]'s include flag off); a tap on
 * the row or its switch calls that avoidance's toggle.
 */
@Composable
fun SheetContent(
    uiState: FilterState,
    onFerries: () -> Unit,
    onMotorways: () -> Unit,
    onTollRoads: () -> Unit,
    onBorderCrossings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.medium)) {
        AvoidanceRow(R.string.route_avoid_ferries, !uiState.includeFerries, onFerries)
        AvoidanceRow(R.string.route_avoid_motorways, !uiState.includeMotorways, onMotorways)
        AvoidanceRow(R.string.route_avoid_toll_roads, !uiState.includeTollRoads, onTollRoads)
        AvoidanceRow(R.string.route_avoid_border_crossings, !uiState.includeBorderCrossings, onBorderCrossings)
    }
}

@Composable
private fun AvoidanceRow(labelRes: Int, checked: Boolean, onToggle: () -> Unit) {
    Switch(
        text = stringResource(labelRes),
        checked = checked,
        onClick = onToggle,
        onCheckedChange = { onToggle() },
        modifier = Modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.small),
        enabled = true,
    )
}
