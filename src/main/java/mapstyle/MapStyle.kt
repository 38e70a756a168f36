package mapstyle

import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Whether the map content is drawn over dark tiles. */
val LocalMapDarkTheme = staticCompositionLocalOf { false }

/** Draws the content for dark or light map tiles. */
@Composable
fun MapContentTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMapDarkTheme provides darkTheme, content = content)
}

/** A smooth fill paint of the colour. */
fun paintOf(color: Color): Paint = Paint().apply {
    this.color = color.toArgb()
    isAntiAlias = true
}
