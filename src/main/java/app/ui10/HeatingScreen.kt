/*
 * Renders the heating tile: in a preview it shows a static surface, otherwise it takes a
 * ClimateViewModel from Koin, collects its state and draws the tile chosen by the state's view
 * mode. HeatingScreen owns the view model and state collection and passes the state and two
 * callbacks into HeatingContent, so HeatingContent can be driven by any ScreenState2.
 * PressableSurface is separate: it keeps its own pressed flag, which sets both the container
 * colour and the card's pressed look.
 */
package app.ui10

import androidx.compose.runtime.Composable
import app.screens2.loadPainter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.heating.ClimateViewModel
import app.heating.ScreenState2
import app.heating.ViewMode
import app.screens2.StatusOverlay
import androidx.compose.ui.res.painterResource
import app.theme2.SemanticColorDefaults
import app.ui.theme2.LocalRpaColorScheme
import app.ui9.ChartTile
import app.ui9.TextComposables.ContentSurface
import app.ui9.ListTile
import app.ui9.PreviewTile
import app.ui9.SpinnerTile
import app.ui9.SwitchTile
import app.ui9.alertBorder
import app.ui9.clipWithDefaultShape
import app.ui9.isInPreview
import app.video.FlagSetter
import org.koin.androidx.compose.koinViewModel

@Composable
fun HeatingScreen(modifier: Modifier) {
    // The preview check comes first so that no view model is resolved and no state is collected
    // inside the editor preview.
    if (isInPreview()) {
        HeatingSurface(modifier)
        return
    }

    val viewModel: ClimateViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    // Each new value from readState causes a recomposition with the latest state.
    val uiState by viewModel.readState.collectAsState()

    // Both flags must be true for the border, so isSilentLoading = true with isNotifySilentLoading
    // = false keeps the plain modifier.
    val resolvedModifier = if (uiState.isSilentLoading && uiState.isNotifySilentLoading) {
        modifier.alertBorder(SemanticColorDefaults.style.current.background)
    } else {
        modifier
    }

    HeatingContent(
        uiState,
        resolvedModifier,
        viewModel::onOpenBelroZo,
        viewModel::onSwitchChanged
    )
}

@Composable
fun HeatingContent(
    state: ScreenState2,
    modifier: Modifier,
    onOpen: () -> Unit = {},
    onSwitch: (Boolean) -> Unit = {}
) {
    // SPINNER and OVERLAY never use onOpen, INLINE draws nothing, and EMPTY is the only mode that
    // passes onSwitch along.
    when (state.viewMode) {
        ViewMode.SPINNER -> SpinnerTile(state.title, modifier)
        ViewMode.PREVIEW -> PreviewTile(state.title, modifier, onClick = onOpen)
        ViewMode.CHART -> ChartTile(state.title, modifier, onClick = onOpen)
        ViewMode.LIST -> ListTile(state.title, modifier, onClick = onOpen)
        ViewMode.INLINE -> {}
        ViewMode.OVERLAY -> StatusOverlay(state.title, modifier)
        // This branch alone clips the modifier with the state's shape style before handing it
        // over.
        ViewMode.EMPTY -> SwitchTile(
            state.title,
            state.isChecked,
            state.label,
            state.subtitle,
            state.enabledSwitchContentDescription,
            state.disabledSwitchContentDescription,
            modifier.clipWithDefaultShape(state.shapeStyle),
            onSwitch = onSwitch,
            onClick = onOpen
        )
    }
}

@Composable
fun HeatingSurface(modifier: Modifier) {
    ContentSurface(false) {
        PreviewContent(modifier = modifier)
    }
}

@Composable
fun PressableSurface(
    modifier: Modifier,
    iconRes: Int,
    enabled: Boolean,
    onTouchDown: () -> Unit,
    onTouchUp: () -> Unit
) {
    val style = LocalRpaColorScheme.current.surfaces.pressable
    // The remembered flag survives recomposition, and it is the only source of the pressed value
    // used for the colour and for isPressed.
    val pressed = remember { mutableStateOf(false) }

    val containerColor = style.colors.containerColor(pressed.value, enabled)
    val painter = StyledPainter(containerColor) {}
    val drawable = FlagSetter(painter, painterResource(iconRes), containerColor)

    // onTouchCancel clears the flag and calls onTouchUp as well, so the caller sees a release even
    // when a press is cancelled.
    StatsSection.PressableCard(
        containerModifier = modifier,
        withPadding = enabled,
        drawable = drawable,
        drawablePaddings = style.paddings,
        isPressed = pressed.value,
        context = null,
        borderWidthDp = 0.43f,
        onTouchDown = {
            pressed.value = true
            onTouchDown()
        },
        onTouchUp = {
            pressed.value = false
            onTouchUp()
        },
        onTouchCancel = {
            pressed.value = false
            onTouchUp()
        }
    )
}
