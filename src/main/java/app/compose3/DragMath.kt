package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The content that StateComposables.defaultState hands to its CompositionLocalProvider: [content], drawn under the
 * provided state. [kind] is the R8 merge's selector; defaultState builds kind 0, the only one.
 */
class DragMath(private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing of this lambda's own changed: skip when the composer may, else draw the content afresh.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(composer, 0)
        }
    }
}
