package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** A plain area filled with [color] (a divider or a stand-in block sized by [modifier]). */
@Composable
fun Placeholder(modifier: Modifier, color: Color) {
    Box(modifier = modifier.background(color = color, shape = RectangleShape))
}
