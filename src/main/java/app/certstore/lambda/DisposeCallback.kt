package app.certstore.lambda

import androidx.compose.runtime.DisposableEffectResult
import app.compose3.NavigatorViewModel

/**
 * Returned by the navigator's binding effect: when the effect leaves the composition, the
 * navigator drops its binding, so later url actions are dropped instead of reaching a gone
 * NavController.
 */
class DisposeCallback(private val owner: NavigatorViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        owner.binding = null
    }
}
