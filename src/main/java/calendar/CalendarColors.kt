package calendar

import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColorDefaults

/**
 * Colours of the calendar grid drawing, taken from the theme's default semantic colours.
 */
object CalendarColors {
    val gridLine: Color get() = SemanticColorDefaults.defaultSemanticColors().outlineVariant
    val border: Color get() = SemanticColorDefaults.defaultSemanticColors().outline
    val marker: Color get() = SemanticColorDefaults.defaultSemanticColors().primary
}
