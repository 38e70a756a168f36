package strings

/** The app's string resolver (app.resources.StringResource) under the name some modules import. */
typealias StringResource = app.resources.StringResource
