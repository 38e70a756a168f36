@file:JvmName("ScreenMissing")

package app.navigation4

/**
 * A navigation destination whose screen composable exists nowhere in the tree (or only in a file left out of the
 * build): opening it fails with the route's name instead of showing another screen.
 */
fun screenMissing(route: String): Nothing =
    throw IllegalStateException("The screen of the route $route exists nowhere")
