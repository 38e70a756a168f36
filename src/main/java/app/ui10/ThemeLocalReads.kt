/*
 * Gives composable code a short way to read the theme. Each getter extends a composition local of
 * Dimensions, Typography or SemanticColors and returns one field of that local's current value, so
 * callers can leave out the .current step. Every getter is @Composable because reading current
 * needs an active composition. Each result comes from the nearest provider above the caller, and
 * the caller recomposes when that provider's value changes. The getters hold no state and need no
 * call order.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.divider

// The theme's values read straight off its composition locals (SurfaceStyle.style.mediumLarge,
// TypographyDefaults.style.bodyMedium, SemanticColorDefaults.style.tertiary): each is the current value's field.

internal val ProvidableCompositionLocal<Dimensions>.mediumLarge: Dp
    /**
     * The value is read again on each composition rather than cached, so a screen under a
     * different Dimensions provider gets that provider's spacing.
     */
    @Composable get() = current.mediumLarge

/**
 * The TextStyle comes back as provided; a caller that copies or merges it changes only its own
 * copy, never the theme.
 */
internal val ProvidableCompositionLocal<Typography>.displayMedium: TextStyle
    @Composable get() = current.displayMedium

internal val ProvidableCompositionLocal<Typography>.displaySmall: TextStyle
    @Composable get() = current.displaySmall

internal val ProvidableCompositionLocal<Typography>.bodyMedium: TextStyle
    @Composable get() = current.bodyMedium

internal val ProvidableCompositionLocal<SemanticColors>.tertiary: Color
    @Composable get() = current.tertiary

internal val ProvidableCompositionLocal<Dimensions>.screenPadding: Dp
    @Composable get() = current.screenPadding

internal val ProvidableCompositionLocal<Dimensions>.extraSmall: Dp
    @Composable get() = current.extraSmall

internal val ProvidableCompositionLocal<Dimensions>.small: Dp
    @Composable get() = current.small

internal val ProvidableCompositionLocal<Dimensions>.medium: Dp
    @Composable get() = current.medium

internal val ProvidableCompositionLocal<Dimensions>.large: Dp
    @Composable get() = current.large

internal val ProvidableCompositionLocal<Dimensions>.extraLarge: Dp
    @Composable get() = current.extraLarge

internal val ProvidableCompositionLocal<Typography>.bodySmall: TextStyle
    @Composable get() = current.bodySmall

internal val ProvidableCompositionLocal<Typography>.bodyLarge: TextStyle
    @Composable get() = current.bodyLarge

internal val ProvidableCompositionLocal<Typography>.labelLarge: TextStyle
    @Composable get() = current.labelLarge

internal val ProvidableCompositionLocal<Typography>.titleSmall: TextStyle
    @Composable get() = current.titleSmall

internal val ProvidableCompositionLocal<SemanticColors>.divider: Color
    @Composable get() = current.divider

internal val ProvidableCompositionLocal<SemanticColors>.highlight: Color
    @Composable get() = current.highlight

internal val ProvidableCompositionLocal<SemanticColors>.onSurface: Color
    @Composable get() = current.onSurface

/**
 * Like the other colour getters, this one returns the provided colour as it is, with no fallback
 * when the field is unset.
 */
internal val ProvidableCompositionLocal<SemanticColors>.surface: Color
    @Composable get() = current.surface
