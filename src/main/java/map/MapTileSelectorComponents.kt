/*
 * Shows a two-tile picker for switching the map between Normal and Satellite tiles.
 * showMapTileSelector gets a ConsentFlow view model from Koin and collects its stateFlow. It
 * passes that state, with the onSelectTileType and onDismiss references, to showTileSheet.
 * showTileSheet composes a DismissibleContainer only while the state is visible, and showTileTypes
 * lays out one showTileOption per tile type. A tap reports the chosen MapTileType back to the view
 * model, and the next emitted state redraws the highlight.
 */
@file:JvmName("MapTileSelectorComponents")

package map

import app.R

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flow4.ConsentFlow
import app.flow4.ContractState
import app.flow4.onDismiss
import app.flow4.onSelectTileType
import app.flow4.stateFlow
import app.ui9.DismissibleContainer
import app.ui9.TextComposables
import app.ui10.PainterImage
import app.lifecycle.ObserveLifecycle
import app.ui10.isDarkTheme
import app.screens2.StyledText
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.theme2.current
import app.theme2.larger
import map.overlay.MapTileType
import org.koin.androidx.compose.koinViewModel

/**
 * Each tile image is drawn as a fixed square of this size, so both options line up in the row.
 */
private val tileSize: Dp = 100.dp
private val borderWidth: Dp = 2.dp
/**
 * The border and the clip share this radius, so the outline follows the image's rounded corners.
 */
private val cornerRadius: Dp = 4.dp

/**
 * Stateless layout: the highlight comes only from state.tileType, and a tap only reports the
 * chosen type, so the caller decides whether the selection changes.
 */
@Composable
fun showTileTypes(state: ContractState, onSelectTileType: (MapTileType) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = SurfaceStyle.current.margin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(SurfaceStyle.current.padding))
        StyledText(
            text = stringResource(R.string.close_icon),
            style = TypographyDefaults.current.headlineLarge,
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.current.larger))
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the Normal tile switches to a dark drawable when isDarkTheme() is true; the
            // Satellite tile uses the same drawable in both themes.
            showTileOption(
                state.tileType == MapTileType.Normal,
                if (isDarkTheme()) R.drawable.real_dark_map else R.drawable.real_map,
                stringResource(R.string.regular_map),
            ) { onSelectTileType(MapTileType.Normal) }
            Spacer(modifier = Modifier.width(SurfaceStyle.current.spacing))
            showTileOption(
                state.tileType == MapTileType.Satellite,
                R.drawable.satellite,
                stringResource(R.string.satellite_map),
            ) { onSelectTileType(MapTileType.Satellite) }
        }
        Spacer(modifier = Modifier.height(SurfaceStyle.current.medium))
    }
}

@Composable
fun showMapTileSelector() {
    // When TextComposables.isAccessibilityEnabled() is true, this returns before any view model is
    // obtained, so nothing is composed.
    if (TextComposables.isAccessibilityEnabled()) return
    val viewModel = koinViewModel<ConsentFlow>()
    viewModel.ObserveLifecycle()
    // Each new ContractState from stateFlow recomposes the sheet, which is how the result of a
    // tile tap becomes visible.
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on viewModel, these references stay the same across recompositions and are rebuilt
    // only if a different view model instance is returned.
    val onSelectTileType = remember(viewModel) { viewModel::onSelectTileType }
    val onDismiss = remember(viewModel) { viewModel::onDismiss }
    showTileSheet(state, onSelectTileType, onDismiss)
}

@Composable
fun showTileSheet(
    state: ContractState,
    onSelectTileType: (MapTileType) -> Unit,
    onDismiss: () -> Unit
) {
    // When isVisible is false, nothing is composed, so the container and its onDismiss exist only
    // while the sheet is shown.
    if (!state.isVisible) return
    DismissibleContainer(
        onDismiss = onDismiss,
        hasHandle = false,
        verticalScroll = false,
    ) { showTileTypes(state, onSelectTileType) }
}

@Composable
fun showTileOption(
    selected: Boolean,
    iconRes: Int,
    title: String,
    onClick: () -> Unit
) {
    // An unselected tile gets an empty Modifier, so only the selected tile draws the
    // primary-colored outline.
    val borderModifier = if (selected) Modifier.border(
        width = borderWidth,
        brush = SolidColor(SemanticColorDefaults.current.primary),
        shape = RoundedCornerShape(cornerRadius)
    ) else Modifier
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border comes before the clip in the chain, so the clip affects the image drawn
        // inside it and not the border stroke; the image has no description because the title
        // below labels it.
        PainterImage(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(tileSize)
                .then(borderModifier)
                .clickable(onClick = onClick)
                .clip(RoundedCornerShape(cornerRadius)),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(SurfaceStyle.current.small))
        StyledText(text = title, style = TypographyDefaults.current.bodyMedium)
    }
}
