@file:JvmName("DpOf")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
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

/**
 * Modifier.padding(horizontal, vertical) in the argument order of compiled code; [mask] bit 1 leaves
 * the horizontal and bit 2 the vertical padding at 0.
 */
fun paddingOf(modifier: Modifier, horizontal: Dp, vertical: Float, mask: Int): Modifier =
    modifier.padding(horizontal = if (mask and 1 != 0) Dp(0f) else horizontal, vertical = if (mask and 2 != 0) Dp(0f) else Dp(vertical))

fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = paddingOf(modifier, Dp(horizontal), vertical, mask)

/**
 * Modifier.clickable in the argument order of compiled code; [mask] bit 1 keeps it enabled and bit 2
 * leaves it without a click label.
 */
fun clickableOf(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = onClick)
