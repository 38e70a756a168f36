/*
 * Exposes the remote-parking theme's values to the tooltip under short names. Each top-level
 * getter is @Composable and @ReadOnlyComposable, so it can only be read during composition. It
 * reads ThemeAccessors there and wraps the raw value in a small class that converts on every read:
 * float dimensions and spacings become Dp, and packed colour longs become Color.
 */
package app.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ThemeAccessors
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaDimensions
import app.ui.theme2.RpaSpacings

/**
 * The remote-parking theme's values (ThemeAccessors) under the names the tooltip reads: its
 * tooltip dimensions, the small and medium spacing steps, and the surface's shadow colours.
 */
object ComponentTheme {
    val dimensions: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = Dimensions(ThemeAccessors.dimensions)

    val spacing: Spacing
        @Composable
        @ReadOnlyComposable
        get() = Spacing(ThemeAccessors.spacings)

    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = Colors(ThemeAccessors.colorScheme)

    class Dimensions(private val values: RpaDimensions) {
        val tooltipElevation: Dp get() = Dp(values.tooltipElevation)
        val tooltipWidth: Dp get() = Dp(values.tooltipTextWidth)
        val tooltipArrowWidth: Dp get() = Dp(values.tooltipAnchorWidth)
        val tooltipArrowHeight: Dp get() = Dp(values.tooltipAnchorHeight)
        val tooltipArrowOffset: Dp get() = Dp(values.tooltipAnchorStartPadding)
    }

    class Spacing(private val values: RpaSpacings) {
        val small: Dp get() = Dp(values.s)
        val medium: Dp get() = Dp(values.m)
    }

    class Colors(private val scheme: RpaColorScheme) {
        /**
         * A new Shadow is built on every read from the surface's packed Long values; toULong keeps
         * the bit pattern, so a negative Long maps to the same packed colour.
         */
        val shadow: Shadow
            get() = Shadow(
                ambient = Color(scheme.surface.shadowAmbientColor.toULong()),
                spot = Color(scheme.surface.shadowSpotColor.toULong()),
            )
    }

    class Shadow(val ambient: Color, val spot: Color)
}
