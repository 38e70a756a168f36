package app.analytics3

/**
 * The close step (ListenerInvoker sends it: a screen's back or close button): the navigator pops
 * the top entry of the back stack (app.navigation.ClearBackStackEvent).
 */
object AnalyticsEvents : NavigationEvent
