package app.battery

import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColors
import app.theme2.border

// The hourly chart's colour roles, each one of the theme's semantic colours.

/** A bar of an ordinary hour: the muted outline variant. */
internal val SemanticColors.bar: Color get() = outlineVariant

/**
 * The reference line, the bars above it and the hour labels: the secondary content colour, which
 * reads as text on the surface.
 */
internal val SemanticColors.line: Color get() = onSurfaceVariant

/** The rule under the bars: the theme's divider role (its border colour, as `app.theme2` names it). */
internal val SemanticColors.divider: Color get() = border
