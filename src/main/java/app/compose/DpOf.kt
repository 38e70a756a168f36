@file:JvmName("DpOf")

package app.compose

import androidx.compose.ui.unit.Dp

/**
 * A length in dp from what the app's hand-written composer code holds: a theme value that is
 * already a Dp, or a plain number of dp.
 */
fun dpOf(value: Dp): Dp = value

fun dpOf(value: Float): Dp = Dp(value)

fun dpOf(value: Int): Dp = Dp(value.toFloat())
