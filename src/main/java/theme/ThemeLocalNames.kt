package theme

/** The theme's dimensions locals ([app.theme2.DimensionDefaults]: local, style) under the package these screens import. */
typealias DimensionDefaults = app.theme2.DimensionDefaults

/** The colour palette's local ([ColorLocals]: local, LocalColors) under the name these screens import. */
typealias ColorsLocal = ColorLocals
