package app.screens2

/** The app's string lookup, under the package its users import it from. */
typealias StringResource = app.resources.StringResource
