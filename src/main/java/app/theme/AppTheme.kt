package app.theme

/** The theme's colors, text styles and dimensions, under the package some screens import it from. */
typealias AppTheme = app.theme2.AppTheme
