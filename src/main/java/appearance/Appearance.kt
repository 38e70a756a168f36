package appearance

/** The app's appearance setting (automatic, light, dark), in the settings' order. */
typealias Appearance = app.settings6.ThemeType
