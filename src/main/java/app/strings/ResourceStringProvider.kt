package app.strings

/** The app's string lookup on the context's resources, under the name the push handling casts to. */
typealias ResourceStringProvider = app.polling.AndroidResources
