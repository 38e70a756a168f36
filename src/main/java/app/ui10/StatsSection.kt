/*
 * Renders two composables: a labelled count display and a press-tracking wrapper around a progress
 * spinner button. showCountRow stacks a label above a row that pairs the large count with a
 * smaller trailing label. Its spacing, typography and colour are all read from the current theme
 * style values. PressableSurface passes its touch callbacks and enabled flag to TouchFeedbackBox
 * and draws the spinner button inside it.
 */
@file:JvmName("StatsSection")
package app.ui10

import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.flow9.ProgressSpinnerButton
import app.flow9.ProgressSpinnerButtonIcon
import app.ui.theme2.ProgressSpinnerButtonColors
import androidx.compose.ui.res.stringResource
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults

@Composable
fun showCountRow(showCount: Int, modifier: Modifier) {
    Column(modifier = modifier) {
        StyledText(
            text = stringResource(2131888431),
            style = TypographyDefaults.style.current.bodyMedium
        )

        Spacer(modifier = Modifier.height(SurfaceStyle.style.current.extraSmall))

        // Bottom alignment lines the trailing label up with the bottom edge of the large count,
        // and the label's small bottom padding raises it off that edge.
        Row(verticalAlignment = Alignment.Bottom) {
            // The count is shown through plain toString, so a negative value prints with a minus
            // sign and no digit grouping is applied.
            StyledText(
                text = showCount.toString(),
                style = TypographyDefaults.style.current.displayLarge
            )

            Spacer(modifier = Modifier.width(SurfaceStyle.style.current.small))
            StyledText(
                text = stringResource(2131888494),
                style = TypographyDefaults.style.current.labelMedium.copy(
                    color = SemanticColorDefaults.style.current.onTertiary
                ),
                modifier = Modifier.padding(bottom = SurfaceStyle.style.current.small)
            )
        }
    }
}

@Composable
fun PressableSurface(
    modifier: Modifier,
    enabled: Boolean,
    spinnerIcon: ProgressSpinnerButtonIcon,
    spinnerColors: ProgressSpinnerButtonColors,
    isLoading: Boolean,
    progress: Float?,
    scale: Float,
    onTouchDown: () -> Unit,
    onTouchUp: () -> Unit,
    onTouchCanceled: () -> Unit
) {
    TouchFeedbackBox(
        modifier = modifier,
        enabled = enabled,
        onTouchDown = onTouchDown,
        onTouchUp = onTouchUp,
        onTouchCanceled = onTouchCanceled
    ) {
        // The inner button is hard-coded as enabled, so the enabled parameter reaches only
        // TouchFeedbackBox.
        ProgressSpinnerButton(
            modifier = Modifier,
            enabled = true,
            icon = spinnerIcon,
            colors = spinnerColors,
            isLoading = isLoading,
            progress = progress,
            scale = scale
        )
    }
}
