package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.Dimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.SemanticColors
import app.theme2.Typography

/** The app theme's colours, read through MaterialTheme (`MaterialTheme.appColorScheme`). */
val MaterialTheme.appColorScheme: SemanticColors
    @Composable @ReadOnlyComposable get() = LocalSemanticColors.current

/** The app theme's typography, read through MaterialTheme (`MaterialTheme.appTypography`). */
val MaterialTheme.appTypography: Typography
    @Composable @ReadOnlyComposable get() = LocalTypography.current

/** The app theme's dimensions, read through MaterialTheme (`MaterialTheme.appDimension`). */
val MaterialTheme.appDimension: Dimensions
    @Composable @ReadOnlyComposable get() = LocalDimensions.current
