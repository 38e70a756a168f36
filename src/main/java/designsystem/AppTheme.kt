package designsystem

/** The theme's values under the design-system name the screens import (app.theme2's AppTheme). */
typealias AppTheme = app.theme2.AppTheme
