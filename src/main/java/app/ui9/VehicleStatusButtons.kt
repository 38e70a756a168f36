package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screens2.ColoredIconButton
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalSemanticColors
import app.vehicle.status.VehicleIconState

/** A round icon-only action ([ColoredIconButton]), drawn only while [isVisible]. */
@Composable
fun IconOnlyButton(icon: Int, modifier: Modifier = Modifier, onClick: () -> Unit, isVisible: Boolean = true) {
    if (isVisible) {
        ColoredIconButton(icon = icon, onClick = onClick, modifier = modifier)
    }
}

/** A screen's header with the way back on its left ([Toolbar] with a back item). */
@Composable
fun NavHeader(onLeftClick: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onLeftClick))
}

/** A tonal action with its [text] and [icon] ([app.screens2.TonalTextButton]). */
@Composable
fun TonalTextButton(text: String, icon: Int?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.screens2.TonalTextButton(text = text, onClick = onClick, modifier = modifier, iconRes = icon)
}

/** The colour of a vehicle status row: a warning (open, on) highlighted, all good as plain text, unknown muted. */
@Composable
fun statusColor(status: VehicleIconState): Color = when (status) {
    VehicleIconState.Warning -> LocalSemanticColors.current.highlight
    VehicleIconState.AllGood -> LocalSemanticColors.current.onSurface
    VehicleIconState.Unknown -> LocalSemanticColors.current.onSurfaceVariant
}
