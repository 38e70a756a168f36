package app.zendavo.ui2

import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColors
import app.theme2.textPrimary as themeTextPrimary
import app.theme2.textSecondary as themeTextSecondary

/** The primary text colour of the theme's colour roles (app.theme2's textPrimary). */
internal val SemanticColors.textPrimary: Color get() = themeTextPrimary

/** The secondary text colour of the theme's colour roles (app.theme2's textSecondary). */
internal val SemanticColors.textSecondary: Color get() = themeTextSecondary
