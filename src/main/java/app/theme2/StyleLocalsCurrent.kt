package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

// The theme's locals read under the names the map tile selector uses.

/** The surface dimensions the theme provides where they are read (the local's current value). */
val SurfaceStyle.current: Dimensions
    @Composable @ReadOnlyComposable get() = style.current

/** The colours the theme provides where they are read (the local's current value). */
val SemanticColorDefaults.current: SemanticColors
    @Composable @ReadOnlyComposable get() = style.current

/** The gap a step above the medium one: the large step. */
val Dimensions.larger: Dp
    get() = large
