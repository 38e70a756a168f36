/*
 * Compose preview scaffolding built from fixed-width boxes whose heights and padding come from the
 * current theme spacing values, plus a top-padded wrapper for content and a converter from packed
 * ARGB colour ints to CSS rgba() text. The composables share no state and can be called in any
 * order.
 */
package app.ui9

import androidx.compose.foundation.shape.CircleShape
import app.screens2.ThemeUtils
import app.theme2.SurfaceStyle
import android.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

object SampleScreens {
    /** The placeholder a sheet shows in previews (no view model there): the grey boxes of [PreviewCards]. */
    val content: @Composable () -> Unit = { PreviewCards() }

    @Composable
    fun PreviewCards() {
        // With the row filling the full width, SpaceBetween pushes the 151dp and 104dp boxes to
        // opposite edges, centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.width(151.dp).height(SurfaceStyle.style.current.large).clipWithShape(true, CircleShape))
            Box(Modifier.width(104.dp).height(SurfaceStyle.style.current.mediumLarge).clipWithDefaultShape(true))
        }
    }

    @Composable
    fun PreviewSettings() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Two identical padded full-width bars, each followed by a spacer, so the column also
            // ends with medium spacing below the second bar.
            Box(
                Modifier
                    .padding(start = ThemeUtils.getSpacing().medium, end = ThemeUtils.getSpacing().medium)
                    .fillMaxWidth(1f)
                    .height(ThemeUtils.getSpacing().mediumLarge)
                    .clipWithDefaultShape(true)
            )
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            Box(
                Modifier
                    .padding(start = ThemeUtils.getSpacing().medium, end = ThemeUtils.getSpacing().medium)
                    .fillMaxWidth(1f)
                    .height(ThemeUtils.getSpacing().mediumLarge)
                    .clipWithDefaultShape(true)
            )
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
        }
    }

    @Composable
    fun ModifierBox(content: @Composable () -> Unit) {
        // Only the 12dp top padding is added; width and height follow the content.
        Box(
            modifier = Modifier
                .padding(top = 12.dp),
            contentAlignment = Alignment.TopStart
        ) { content() }
    }

    // CSS rgba() notation, alpha scaled to 0..1
    fun toRgbaString(color: Int): String {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Alpha is scaled from 0..255 to 0..1, so 128 gives 0.50196, printed as 0.502.
        val alpha = Color.alpha(color) / 255.0
        // Locale.US keeps a decimal point rather than a comma; opaque red 0xFFFF0000 yields
        // rgba(255,0,0,1.000).
        return "rgba($r,$g,$b,%.3f)".format(Locale.US, alpha)
    }
}
