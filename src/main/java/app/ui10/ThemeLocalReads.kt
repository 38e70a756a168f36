package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.Typography

// The theme's values read straight off its composition locals (SurfaceStyle.style.mediumLarge,
// TypographyDefaults.style.bodyMedium, SemanticColorDefaults.style.tertiary): each is the current value's field.

internal val ProvidableCompositionLocal<Dimensions>.mediumLarge: Dp
    @Composable get() = current.mediumLarge

internal val ProvidableCompositionLocal<Typography>.displayMedium: TextStyle
    @Composable get() = current.displayMedium

internal val ProvidableCompositionLocal<Typography>.displaySmall: TextStyle
    @Composable get() = current.displaySmall

internal val ProvidableCompositionLocal<Typography>.bodyMedium: TextStyle
    @Composable get() = current.bodyMedium

internal val ProvidableCompositionLocal<SemanticColors>.tertiary: Color
    @Composable get() = current.tertiary
