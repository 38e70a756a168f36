package app.theme2

import androidx.compose.ui.graphics.Color

// The role names that screens read the theme's colours by, each one of the semantic colours.

val SemanticColors.textPrimary: Color get() = onSurface

val SemanticColors.textSecondary: Color get() = onSurfaceVariant

/** Content on a surface that is switched off: the surface's content colour at Material's disabled alpha. */
val SemanticColors.onSurfaceDisabled: Color get() = onSurface.copy(alpha = 0.38f)

/** A good or active state (on, connected) takes the primary colour. */
val SemanticColors.positive: Color get() = primary

/** A bad or inactive state takes the error colour. */
val SemanticColors.negative: Color get() = error
