/*
 * Shows a loading skeleton for the car-in-garage screen by stacking a placeholder image, a status
 * header with an empty title and a station card built from placeholder station values, each given
 * Modifier.shimmer(true). It also builds a filled circle vector icon on the first call to
 * CircleIcon and keeps it in a file-level variable. Later calls return that stored instance
 * instead of building a new one.
 */
package app.ui10

import app.theme2.LocalDimensions
import app.ui9.PlaceholderImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui9.shimmer

@Composable
fun CarInGarageLoadingContent(modifier: Modifier) {
    // The dimension spacers come from LocalDimensions, so the gaps between the skeleton blocks
    // follow the current theme rather than fixed dp values.
    Column(modifier = modifier) {
        PlaceholderImage(height = 888, modifier = Modifier.shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        StatusHeader(title = "", modifier = Modifier.shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        // The card needs a full ChargingStation, so every field gets a placeholder value and the
        // location is fixed to CarInGarage.
        StationCard(
            station = ChargingStation(
                id = "",
                name = "",
                address = "",
                availablePoints = 0,
                totalPoints = 0,
                updatedAt = 0L,
                status = StationStatus.Active,
                isFavorite = false,
                location = ChargingLocation.CarInGarage,
            ),
            modifier = Modifier.shimmer(true),
        )
    }
}

fun CircleIcon(): ImageVector {
    // A non-null roundCap means an earlier call already built the icon, so the builder below runs
    // only while the variable is still null.
    val it = roundCap
    if (it != null) {
        return it
    }

    return ImageVector.Builder(
        name = "Filled.Circle",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24F,
        viewportHeight = 24F,
        autoMirror = false,
    ).path(fill = SolidColor(Color.Black)) {
        // The path traces a radius-10 circle centred at (12,12) in the 24x24 viewport. It starts
        // at the top (12,2) and curves to the left (2,12). Relative (10,10) then reaches the
        // bottom (12,22), and relative (10,-10) reaches the right (22,12). The last curve returns
        // to (12,2).
        moveTo(12.0F, 2.0F)
        curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F)
        reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F)
        reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F)
        reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F)
        close()
    }.build()
        .also { roundCap = it }
}

/**
 * Holds the built circle icon, and stays null until CircleIcon first runs.
 */
private var roundCap: ImageVector? = null
