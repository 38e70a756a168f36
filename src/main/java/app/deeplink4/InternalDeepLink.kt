/*
 * Holds a navigation destination and two back-stack flags, both defaulting to false.
 */
package app.deeplink4

data class InternalDeepLink(
    val destination: String,
    val clearBackStack: Boolean = false,
    val addBackStackRoutes: Boolean = false,

)
