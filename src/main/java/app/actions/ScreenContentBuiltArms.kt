package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.map7.ImportWarning

/**
 * Content blocks that each render [text]; [variant] selects which block is drawn.
 *
 * The variant that callers build (ScreenContent.kt, left out of the build, holds every variant of the merged
 * class): 6, the route import warning row of the route editor's list (built by app.compose's screen content lambda; the merged class's
 * RouteEditScreens.header is app.map7's ImportWarning). Any other variant throws [IllegalStateException].
 * Invoked as a lazy list item's composable lambda: (item scope, composer, changed).
 */
class ScreenContent(@JvmField val text: String, @JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        if (variant != 6) throw IllegalStateException("ScreenContent variant $variant is built by no caller")
        val body: @Composable () -> Unit = { ImportWarning(text) }
        // The body takes no parameter of the item's, so it gets no change bits and recomposes with its caller.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        return Unit
    }
}
