/*
 * Every call returns Unit; only navigateTo, handleDeepLink and navigateToLogin take arguments, and
 * the rest take none.
 */
package app.action4

import app.analytics3.ActionKind

/**
 * The navigation calls that the Navigator takes.
 */
interface ActionSink {
    /**
     * The destination is given as an ActionKind value.
     */
    fun navigateTo(action: ActionKind)

    fun handleDeepLink(deeplink: String, clearBackStack: Boolean, addChildDestinationsToBackStack: Boolean)

    fun navigateToHome()

    fun navigateToDefault()

    fun navigateToLogin(clearBackStack: Boolean)

    fun navigateToMaps()

    fun navigateToZensania()

    fun navigateToSettings()

    fun navigateToSubscriptions()
}
