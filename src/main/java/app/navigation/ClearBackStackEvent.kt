package app.navigation

/** The navigation event that pops the top back-stack entry (DeferredAction): the close step. */
typealias ClearBackStackEvent = app.analytics3.AnalyticsEvents
