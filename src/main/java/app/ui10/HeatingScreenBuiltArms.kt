@file:JvmName("HeatingScreenKt")
// HeatingScreen.kt is left out of the build (its tiles SpinnerTile, PreviewTile, ChartTile, ListTile,
// SwitchTile and StatusOverlay, its view mode constants app.heating.ViewMode and its pressable surface's style
// LocalRpaColorScheme and StyledPainter exist nowhere; the heating route and the surfaces have no caller). This file
// class keeps HeatingContent, the auxiliary heating tile that the previews (app.animation.PreviewContent) draw.
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.heating.ScreenState2
import app.settings8.ViewMode
import app.ui9.ButtonRenderer
import app.ui9.clipWithDefaultShape

/**
 * The auxiliary heating tile by the capability's view mode (ButtonRenderer's tiles, as the heater card draws them):
 * the tile with the switch ([onSwitch]; clipped while loading) while the heating is offered ([ViewMode.Active], the
 * state's default: a visible switch), a link tile opening the screen ([onOpen]) while it is switched off, an alert
 * tile for a missing licence, a notice tile for the privacy setting, a plain tile while the car disables it or the
 * device's security level is insufficient, nothing when it is not shown. Assumption: the original's seven modes
 * (spinner, preview, chart, list, inline, overlay, empty) are these, the empty one being the switch tile.
 */
@Composable
fun HeatingContent(
    state: ScreenState2,
    modifier: Modifier,
    onOpen: () -> Unit = {},
    onSwitch: (Boolean) -> Unit = {}
) {
    when (state.viewMode) {
        ViewMode.Active -> ButtonRenderer.ControlTile(
            state.title,
            state.subtitle,
            state.description,
            state.isSwitchChecked,
            state.isSwitchVisible,
            state.isSwitchEnabled,
            modifier.clipWithDefaultShape(state.isLoading),
            onCheckedChange = onSwitch,
            onClick = onOpen
        )
        ViewMode.Inactive -> ButtonRenderer.LinkTile(state.title, modifier, onClick = onOpen)
        ViewMode.Licenses -> ButtonRenderer.AlertTile(state.title, modifier, onClick = onOpen)
        ViewMode.Privacy -> ButtonRenderer.NoticeTile(state.title, modifier, onClick = onOpen)
        ViewMode.DisabledByVehicle, ViewMode.PlayProtection -> ButtonRenderer.PlainTile(state.title, modifier)
        ViewMode.NotDisplayed -> Unit
    }
}
