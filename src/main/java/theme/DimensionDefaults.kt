package theme

/** The theme's dimension locals, under the name some list components read them by (app.theme2's). */
typealias DimensionDefaults = app.theme2.DimensionDefaults
