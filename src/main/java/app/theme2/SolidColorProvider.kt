@file:Suppress("DEPRECATION_ERROR")

package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SolidColorProvider(val color: Color) : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return color
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // The alpha is derived from the color, and all four states get the same value.
        val alpha = color.alpha
        return RippleAlpha(alpha, alpha, alpha, alpha)
    }
}
