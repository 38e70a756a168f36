package stringres

/** The app's strings for code outside composition, under the name the Koin definitions import. */
typealias StringResource = app.resources.StringResource
