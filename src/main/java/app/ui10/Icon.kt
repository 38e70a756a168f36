@file:JvmName("IconKt")

package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.components.TintedIcon

// The icon composable that app.flow9.RetryAction restarts (IconKt.Icon(modifier, painter, tint)). The left-out
// app.ui4.StyledTextContent restarts a StyledText of this class too; it is declared nowhere and belongs here.

/** A decorative icon: [painter] drawn in [tint] (app.ui.components.TintedIcon). */
@Composable
@JvmName("Icon")
fun Icon(modifier: Modifier, painter: Painter, tint: Color) {
    TintedIcon(painter, tint, modifier)
}
