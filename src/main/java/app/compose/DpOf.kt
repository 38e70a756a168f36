@file:JvmName("DpOf")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/**
 * A length in dp from what the app's hand-written composer code holds: a theme value that is
 * already a Dp, or a plain number of dp.
 */
fun dpOf(value: Dp): Dp = value

fun dpOf(value: Float): Dp = Dp(value)

fun dpOf(value: Int): Dp = Dp(value.toFloat())

/** Modifier.height, in the modifier-first argument order of compiled code. */
fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Modifier.background with a brush, in the modifier-first argument order of compiled code. */
fun backgroundOf(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
