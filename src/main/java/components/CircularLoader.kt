@file:JvmName("CircularLoaders")

package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme2.SpinnerColors

/** The remote-parking theme's indeterminate spinner: [colors]' progress on its track, [strokeWidth] in dp. */
@Composable
fun CircularLoader(modifier: Modifier, strokeWidth: Float, colors: SpinnerColors) {
    CircularProgressIndicator(
        modifier = modifier,
        color = Color(colors.progress.toULong()),
        strokeWidth = strokeWidth.dp,
        trackColor = Color(colors.track.toULong()),
    )
}
