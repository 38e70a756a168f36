/*
 * Provides a clickable Material Surface styled as a button, plus a size-and-set comparison for
 * lists. Its background and content colors switch between color slots on the enabled flag. Its
 * elevation comes from the interaction source through the optional sizes. The content's alpha is
 * split off from the color and passed down through LocalContentAlpha.
 */
package app.ui10

import app.ui9.ContainerSizes
import app.ui9.ContainerColors
import androidx.compose.foundation.BorderStroke as ContainerBorder
import androidx.compose.material.ButtonDefaults as ContainerDefaults
import app.ui9.LocalContainerShapes
import androidx.compose.material.LocalContentAlpha
import app.compose3.AppLocalization
import androidx.compose.material.Surface as MaterialSurface
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Enabled uses colors.primary for the background and colors.tertiary for the content; disabled
 * uses secondary and quaternary. Passing null for sizes gives a flat surface at 0.dp instead of
 * interaction-driven elevation.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ThemedContainer(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember(::MutableInteractionSource),
    sizes: ContainerSizes? = remember(2.dp, 8.dp, 0.dp, 4.dp, 4.dp) { ContainerSizes(2.dp, 8.dp, 0.dp, 4.dp, 4.dp) },
    shape: Shape = LocalContainerShapes.current.small,
    border: ContainerBorder? = null,
    colors: ContainerColors = createDefaultContainerColors(),
    padding: PaddingValues = ContainerDefaults.ContentPadding,
    content: @Composable () -> Unit
) {
    // Only the RGB of this color reaches the Surface, as a fully opaque copy; its alpha is
    // provided separately below, so children see the intended transparency.
    val contentColor by rememberUpdatedState(if (enabled) colors.tertiary else colors.quaternary)
    // Adding the Button role to the caller's modifier makes accessibility services announce the
    // surface as a button.
    val semanticsModifier = modifier.semantics { role = Role.Button }
    val backgroundColor by rememberUpdatedState(if (enabled) colors.primary else colors.secondary)

    return MaterialSurface(
        onClick = onClick,
        modifier = semanticsModifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        // Animated elevation for the current interaction, none when no sizes are given
        elevation = sizes?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource
    ) {
        // The alpha stripped from the content color comes back here, so text and icons that read
        // LocalContentAlpha draw with the slot's original transparency.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            // The padding wraps only the content, inside the Surface's shape and border.
            Row(Modifier.padding(padding)) {
                content()
            }
        }
    }
}

/**
 * True when both lists have the same length and the same distinct elements, regardless of order.
 * For example, [a, a, b] against [a, b, b] gives true: both have size 3 and the set {a, b}.
 */
fun List<*>.haveSameContents(other: List<*>): Boolean {
    return (this.size == other.size) && (this.toSet() == other.toSet())
}
