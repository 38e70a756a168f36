@file:JvmName("ScreenFactory")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.dashboard.FuelState
import app.screens2.showCardDialog
import app.theme2.LocalSemanticColors
import app.ui9.ButtonRenderer
import app.ui9.clipWithShape as clipModifierWithShape

/*
 * What the callers of app/ui/ScreenFactory.kt build: the range card's content for a fuel state (showStateContent, which
 * the range card preview, app/animation/PreviewContent, calls on the class ScreenFactory). The original file is left out
 * of the build: R8 merged into its class a Play services client builder (sign-in and API clients over made-up library
 * classes; sign-in is a stand-in here) that no caller builds, and its range-ice screen and preview (showRangeIceScreen,
 * showContentContainer) have no callers. The body of showStateContent is copied with its names spelled out; the renderers it names
 * are the capability tiles that the climate card (app/ui10/ClimateScreens) draws for the same view modes:
 * ButtonRenderer's plain, link, alert and notice tiles, the card dialog, and the control tile (the range as its
 * subtitle and the AdBlue warning as its description, in the given color, with no switch).
 */

@Composable
fun showStateContent(
    state: FuelState,
    modifier: Modifier,
    onRetry: () -> Unit = {},
) {
    // Branches follow the declaration order of the view-mode enum, so reordering its constants
    // changes which renderer runs.
    when (state.viewMode.ordinal) {
        0 -> renderPlainTile(state.title, modifier, false)
        1 -> renderLinkTile(
            state.title,
            modifier,
            enabled = false,
            onClick = onRetry
        )

        2 -> renderAlertTile(state.title, modifier, enabled = false, onClick = onRetry)
        3 -> renderNoticeTile(state.title, modifier, enabled = false, onClick = onRetry)
        // This view mode draws nothing.
        4 -> {}
        5 -> renderCardDialog(state.title, modifier, false)
        6 -> {
            // A critical AdBlue state switches the range text to the error color; otherwise it
            // uses the on-surface color.
            val color = if (state.isAdBlueCritical) LocalSemanticColors.current.error else LocalSemanticColors.current.onSurface
            val clippedModifier = clipWithShape(modifier, state.shape)
            renderRange(
                state.title,
                state.range,
                state.adBlueWarning,
                false,
                false,
                false,
                clippedModifier,
                color,
                onClick = onRetry
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/** The plain tile; [enabled] is the tile's compact flag. */
@Composable
private fun renderPlainTile(title: String, modifier: Modifier, enabled: Boolean) =
    ButtonRenderer.PlainTile(title, modifier, enabled)

@Composable
private fun renderLinkTile(title: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    ButtonRenderer.LinkTile(title, modifier, enabled, onClick)

@Composable
private fun renderAlertTile(title: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    ButtonRenderer.AlertTile(title, modifier, enabled, onClick)

@Composable
private fun renderNoticeTile(title: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    ButtonRenderer.NoticeTile(title, modifier, enabled, onClick)

/** The card dialog with its defaults, as the climate card shows it ([compact] has no counterpart there). */
@Composable
private fun renderCardDialog(title: String, modifier: Modifier, @Suppress("UNUSED_PARAMETER") compact: Boolean) =
    showCardDialog(title, modifier)

/** The modifier clipped to [shape]. */
private fun clipWithShape(modifier: Modifier, shape: Shape): Modifier = modifier.clipModifierWithShape(true, shape)

/** The control tile: [range] under the title and [warning] below it in [warningColor]; no switch shows. */
@Composable
private fun renderRange(
    title: String,
    range: String?,
    warning: String?,
    checked: Boolean,
    showSwitch: Boolean,
    switchEnabled: Boolean,
    modifier: Modifier,
    warningColor: Color,
    onClick: () -> Unit,
) = ButtonRenderer.ControlTile(
    title,
    range.orEmpty(),
    warning.orEmpty(),
    checked,
    showSwitch,
    switchEnabled,
    modifier,
    warningColor,
    onCheckedChange = {},
    onClick = onClick,
)
