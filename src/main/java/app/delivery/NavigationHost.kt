package app.delivery

/**
 * The navigation host that the delivery ResetAction resets: the app's Navigator, which implements it
 * (ResetAction reads it as that Navigator).
 */
interface NavigationHost
