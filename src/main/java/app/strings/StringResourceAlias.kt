package app.strings

/** The app's string lookup, under the name that the view models of this package's users import. */
typealias StringResource = app.resources.StringResource
