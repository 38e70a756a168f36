@file:JvmName("PrivorioLocationKt")
// Split rule: the part of PrivorioLocation.kt (left out of the build) that the start needs: the map's debug info,
// which the previews' ComponentPreviewLambda (case 1) draws as PrivorioLocationKt.ZoomInfo over the map's
// debug state (app.map6.MapState: the original names it MapDebugState).
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.map6.MapState
import app.screens2.AppText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.caption

/** The map's zoom level, search radius and number of places shown, on a rounded debug background. */
@Composable
@JvmName("ZoomInfo")
fun MapDebugInfo(state: MapState) {
    // The same inset is used for the corner radius and the inner padding, so the text keeps clear
    // of the rounded corners.
    val inset = 4.dp
    AppText(
        modifier = Modifier
            .padding(all = LocalDimensions.current.small)
            .clip(RoundedCornerShape(inset))
            .background(
                color = LocalSemanticColors.current.surfaceVariant,
                shape = RectangleShape,
            )
            .padding(all = inset),
        text = "Zoom Level : ${state.zoomLevel}\nRadius[m] : ${state.radius}\nPoi count : ${state.poiCount}",
        style = LocalTypography.current.caption,
    )
}
