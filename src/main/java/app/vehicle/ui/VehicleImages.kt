package app.vehicle.ui

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui9.LoadImage
import app.ui10.IconImage
import app.render.Layer
import app.render.Modifications
import app.render.Render
import app.render.AnchorPoint
import app.ui10.ThemeData
import app.ui10.Default

/**
 * Handles vehicle image display
 * Shows layered vehicle images over a ghost placeholder
 */
object VehicleImages {
    // Height of the vehicle and ghost images, in dp
    const val imageSize = 220f

    // ===== Image Display =====

    /**
     * Show a single vehicle layer image
     * Horizontal alignment follows the anchor of the modifications
     */
    @Composable
    fun showVehicleImage(
        layer: Layer,
        modifications: Modifications?,
        theme: ThemeData,
        onLoading: () -> Unit,
        onError: () -> Unit,
    ) {
        // LEFT maps to bias 1f and RIGHT to 0f, so the image sits right-aligned or centred, while
        // CENTER and no modifications both pin it to the left edge at -1f.
        val rotation: Float =
            when (modifications?.anchorTo) {
                AnchorPoint.LEFT -> 1f
                AnchorPoint.RIGHT -> 0f
                AnchorPoint.CENTER -> -1f
                else -> -1f
            }
        val uri = Uri.parse(layer.url)
        val requestModifier =
            Modifier
                .testTag("vehicle_image")
                .height(imageSize.dp)
        val transformations =
            buildList {
                // With no modifications the list stays empty and the image loads untransformed.
                if (modifications != null) {
                    add(ModificationsTransformation(modifications))
                }
            }
        LoadImage(
            uri,
            requestModifier,
            remember(layer, onLoading) { { onLoading() } },
            remember(layer, onError) { { onError() } },
            alignment = BiasAlignment(rotation, 0f),
            theme = theme,
            transformations = transformations,
            crossfade = true,
            memoryCache = true,
        )
    }

    /**
     * Show the ghost placeholder image
     */
    @Composable
    fun showGhostImage(theme: ThemeData) {
        IconImage(
            icon = painterResource(2131232077),
            contentDescription = null,
            modifier = Modifier.height(imageSize.dp).testTag("vehicle_ghost_image"),
            alignment = BiasAlignment(-1f, 0f),
            theme = theme,
        )
    }

    /**
     * Show render content (ghost placeholder with the render's layers on top)
     * Layers are drawn in sorted order
     */
    @Composable
    fun showVehicleContent(
        modifier: Modifier =
            Modifier,
        render: Render?,
        theme: ThemeData = ThemeData.Default,
    ) {
        // Starts false so the ghost shows until some layer reports loading; an error from any
        // layer sets it back and shows the ghost again.
        var hideGhost by remember { mutableStateOf(false) }
        androidx.compose.foundation.layout.Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Ghost placeholder while no layer has reported loading, or without a render
            if (!hideGhost || render == null) {
                showGhostImage(theme)
            }

            // Layers
            if (render != null) {
                // Layers are drawn in ascending order, so a higher order value paints on top of
                // lower ones.
                render.layers.sortedBy { it.order }.forEach { layer ->
                    showVehicleImage(
                        layer = layer,
                        modifications = render.modifications,
                        theme = theme,
                        onLoading = remember { { hideGhost = true } },
                        onError = remember { { hideGhost = false } },
                    )
                }
            }
        }
    }
}
