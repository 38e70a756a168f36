/*
 * Draws a labelled toggle switch with an animated track and thumb. Switch lays out the label so it
 * takes all spare width and puts an AnimatedSwitch at the row's end. AnimatedSwitch animates the
 * thumb's horizontal bias between -1 and 1 and the track color together. It places the thumb
 * through the Column's horizontal alignment. The size constants below set both the track and the
 * thumb, so changing one changes how the thumb fits inside the track.
 */
package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.screens2.ThemeUtils
import androidx.compose.ui.draw.clip as clipShape
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.disabled
import app.theme2.horizontalPadding
import app.theme2.selected

val SwitchWidth = 54.dp
val ThumbSize = 24.dp
val ThumbPadding = 3.dp
/**
 * The thumb side inside the padded track: 24dp - 2 * 3dp = 18dp, which matches the track's inner
 * height.
 */
val ThumbTrackOffset = ThumbSize - ThumbPadding * 2
/**
 * Used as the width of the thumb box, so the thumb is a full 18dp square, not twice this size.
 */
val ThumbRadius = ThumbTrackOffset

/** The thumb's two resting places, as horizontal biases of the track. */
private object ThumbAlignment {
    val Start = BiasAlignment.Horizontal(-1f)
    val End = BiasAlignment.Horizontal(1f)
}

/**
 * A text label followed by a switch. Clicking the row calls [onClick]; toggling the
 * switch calls [onCheckedChange].
 */
@Composable
fun Switch(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Remembered so the same source survives recompositions; with indication = null, row clicks
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .padding(horizontal = Dimensions.current.horizontalPadding)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the label all the width the switch leaves, which pushes the switch to
        // the row's end.
        StyledText(
            text = text,
            modifier = Modifier.weight(1F),
            color = SemanticColors.current.primary,
            style = LocalTypography.current.bodyLarge
        )
        AnimatedSwitch(
            checked = checked,
            enabled = true,
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
fun AnimatedSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // The bias eases from -1 (start) to 1 (end) when checked flips, and the Column below reads it
    // on each animation frame.
    val thumbPosition by animateFloatAsState(
        targetValue = (if (checked) ThumbAlignment.End else ThumbAlignment.Start).bias,
        label = "switch_animation_horizontal"
    )
    // Disabled takes precedence over checked: a disabled switch always gets the disabled track
    // color.
    val trackColor = if (enabled) {
        if (checked) SemanticColors.current.selected else SemanticColors.current.surface
    } else {
        SemanticColors.current.disabled
    }
    val animatedTrackColor by animateColorAsState(
        targetValue = trackColor,
        label = "switch_animation_colors"
    )
    // Clip comes before background so the rectangular fill is cut to the pill shape. toggleable
    // sits before padding, so the whole 54 by 24 dp track takes taps while only the thumb is inset
    // by 3dp.
    Column(
        modifier = modifier
            .size(SwitchWidth, ThumbSize)
            .clipShape(CircleShape)
            .background(animatedTrackColor, RectangleShape)
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
            .padding(ThumbPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = BiasAlignment.Horizontal(thumbPosition)
    ) {
        // An unchecked thumb may use the primary color when the theme flag asks for it
        val thumbColor = if (enabled && checked || enabled && !ThemeUtils.primaryUncheckedThumb) {
            // Enabled and checked, or enabled without the theme flag, gives onPrimary, so the flag
            // only affects enabled, unchecked thumbs.
            SemanticColors.current.onPrimary
        } else if (enabled && ThemeUtils.primaryUncheckedThumb) {
            SemanticColors.current.primary
        } else {
            // Every disabled switch gets a surface-colored thumb, whatever checked or the flag
            // says.
            SemanticColors.current.surface
        }
        // After padding, the inner track is 48 by 18 dp, so the 18dp thumb fills its height and
        // the bias slides it across the other 30dp.
        Box(
            modifier = Modifier
                .size(ThumbRadius, ThumbTrackOffset)
                .background(thumbColor, CircleShape)
        )
    }
}
