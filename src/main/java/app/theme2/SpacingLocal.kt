package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Dp

/** The theme's dimensions (SurfaceStyle.style) under the name the service details and payment methods screens read their spacing by. */
val LocalSpacing: ProvidableCompositionLocal<Dimensions>
    get() = SurfaceStyle.style

/** The small step ([Dimensions.small]) under its short size name. */
val Dimensions.sm: Dp get() = small

/** The medium step ([Dimensions.medium]) under its short size name. */
val Dimensions.md: Dp get() = medium

/** The extra-large step ([Dimensions.extraLarge]) under its short size name. */
val Dimensions.xl: Dp get() = extraLarge
