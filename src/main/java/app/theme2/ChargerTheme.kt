package app.theme2

/** The charging screens' theme accessor (KeypadScreen's ChargerTheme): the app's theme values, AppTheme. */
typealias ChargerTheme = AppTheme
