package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A separator filled with [color]; the modifier gives its size (a thin vertical or horizontal line). */
@Composable
fun SeparatorLine(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.background(color))
}
