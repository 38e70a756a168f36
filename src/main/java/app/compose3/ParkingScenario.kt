package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import common.RuntimeHelpers

/**
 * StateComposables.defaultState's restart lambda: on recomposition it runs defaultState again with the same
 * [content] and its own [changed] flags (forced). [kind] is the R8 merge's selector; defaultState builds kind 0.
 */
class ParkingScenario(private val content: ComposableLambda, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        StateComposables.defaultState(content, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
    }
}
