package app.tabs

/** The main screen's tabs (app.navigation.TabDestination) as the feed screen names them. */
typealias HomeTab = app.navigation.TabDestination
