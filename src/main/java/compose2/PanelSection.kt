/*
 * Fills a row slot according to an integer kind. Kind 0 gives a column with status content and the
 * loading bar, and any other value gives the launcher image tinted with the surface color. The
 * status content appears only when the state has something to show: support for vehicle state, the
 * demo label, or a last-update timestamp.
 */
package compose2

import app.screens2.loadPainter
import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.vehicle.ui3.VehicleUiState
import app.ui9.UiHelpers
import app.ui9.clipWithDefaultShape
import app.ui10.IconImage
import app.ui10.PainterImage
import androidx.compose.ui.res.painterResource
import app.screens2.StateContent
import app.theme.LocalSpacing
import app.theme2.SemanticColors
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.draw.alpha

@Composable
fun RowScope.PanelSection(kind: Int, info: VehicleUiState) {
    // Only 0 is matched, so every other value, including negative ones, takes the image branch.
    when (kind) {
        0 -> {
            Column {
                if (info.isVehicleStateSupported || info.isDemoLabelVisible || info.lastUpdateTimestamp != null) {
                    // The large dimension is used as bottom padding, which separates the status
                    // from the loading bar below it; the other sides stay at 0.dp.
                    StateContent(
                        state = info,
                        modifier = Modifier.padding(
                            bottom = LocalDimensions.current.large,
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                        ),
                    )
                }
                LoadingIndicator(state = info)
            }
        }

        else -> {

            // RowScope.align centers the image vertically in the row, and the test tag lets tests
            // find it. clipWithDefaultShape receives isVehicleLoading.
            PainterImage(
                painter = loadPainter(R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = (Modifier.align(Alignment.CenterVertically).testTag("notification_icon")).clipWithDefaultShape(
                    info.isVehicleLoading
                ),
                colorFilter = ColorFilter.tint(SemanticColors.current.surface)
            )
        }
    }
}

/**
 * The panel's loading bar: shown while the vehicle loads, and kept laid out (only hidden) otherwise
 * so the status column does not shift.
 */
@Composable
fun LoadingIndicator(state: VehicleUiState) {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().alpha(if (state.isVehicleLoading) 1f else 0f))
}
