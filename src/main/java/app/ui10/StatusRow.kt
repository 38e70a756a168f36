/*
 * Provides two small composables. One lays out a DisplayStatus icon and its text in a vertically
 * centred row. The other draws a Material3 circular progress indicator with butt stroke caps and
 * ProgressColors, choosing the indeterminate or determinate form by whether a progress value is
 * given.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.StatusIcon
import indicators.ProgressColors
import status.DisplayStatus

@Composable
fun StatusRow(status: DisplayStatus) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    StatusIcon(status.icon)
    // The gap between icon and text comes from the theme's small dimension, not a fixed size.
    Spacer(Modifier.width(LocalDimensions.current.small))
    Text(
      text = stringResource(status.textRes),
      style = LocalTypography.current.bodyMedium,
    )
  }
}

@Composable
fun CircularLoadingIndicator(
  modifier: Modifier,
  strokeWidth: Dp = 2.dp,
  colors: ProgressColors,
  progress: Float? = null,
) {
  // Null progress selects the indeterminate overload, which animates with no value. A number such
  // as 0.4f selects the determinate one, which fills that fraction of the circle.
  if (progress == null) {
    CircularProgressIndicator(
      modifier = modifier,
      color = colors.color,
      strokeWidth = strokeWidth,
      trackColor = colors.trackColor,
      strokeCap = StrokeCap.Butt,
    )
  } else {
    CircularProgressIndicator(
      progress = progress,
      modifier = modifier,
      color = colors.color,
      strokeWidth = strokeWidth,
      trackColor = colors.trackColor,
      strokeCap = StrokeCap.Butt,
    )
  }
}
