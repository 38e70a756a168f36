package app.resource

/** The app's strings for code outside composition, under the name some callers import. */
typealias StringResource = app.resources.StringResource
