package app.navigation

/** The tabs of the main screen that the app can switch to; selecting the open tab again scrolls it up. */
enum class TabDestination {
    Home,
    Discover,
    Settings,
}

/** Where the main screen's navigation goes: one of its tabs. */
typealias NavigationTarget = TabDestination
