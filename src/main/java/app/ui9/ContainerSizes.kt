/*
 * Turns a container's press, hover and focus interactions into an animated elevation. elevation
 * collects the source's interactions into a remembered list, adding each start and removing its
 * matching start when it ends. It picks a target from the newest entry, or the disabled value, and
 * moves a remembered Animatable toward it. The Animatable is created again whenever the
 * interaction source changes.
 */
package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * The elevations of a clickable container (app.ui10's ThemedContainer builds it with 2, 8, 0, 4
 * and 4 dp): at rest, pressed, disabled, hovered and focused. [elevation] follows the container's
 * interactions, the latest one winning, and moves to the new value in a short animation.
 */
@Stable
class ContainerSizes(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val disabledElevation: Dp,
    val hoveredElevation: Dp,
    val focusedElevation: Dp,
) {
    @Composable
    fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
        // Holds only interactions still in progress, because each end event removes its own start,
        // so an overlapping hover and press unwind in either order.
        val interactions = remember { mutableStateListOf<Interaction>() }
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
        }
        val target = if (!enabled) {
            disabledElevation
        } else {
            // The newest interaction wins: pressing while hovered gives the pressed 8 dp, and on
            // release the hover enter is last again, giving 4 dp.
            when (interactions.lastOrNull()) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }
        }
        val animatable = remember(interactionSource) { Animatable(target, Dp.VectorConverter) }
        // Keyed on target, so each change cancels an animation still running and starts toward the
        // new value; a disabled container jumps there without animating.
        LaunchedEffect(target) {
            if (!enabled) animatable.snapTo(target) else animatable.animateTo(target, tween(durationMillis = 150))
        }
        return animatable.asState()
    }
}
