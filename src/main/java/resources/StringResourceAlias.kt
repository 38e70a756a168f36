package resources

/** The app's string lookup, under the name that the view models of this package's users import. */
typealias StringResource = app.resources.StringResource

/** The Android-backed string lookup, as the screens' collectors cast it. */
typealias AndroidStringResource = app.resources.StringResource
