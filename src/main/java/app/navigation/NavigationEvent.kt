package app.navigation

/** The navigation request that DeferredAction's navigation arm carries out: the app navigator's events. */
typealias NavigationEvent = app.analytics3.NavigationEvent
