package app.lambda

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient through [colors], from the drawing's top-left to its bottom-right corner. */
fun Brush.Companion.gradientBrush(colors: List<Color>): Brush = linearGradient(colors)
