package app.compose3

import app.pelvilio.StateSetterLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState

/**
 * Modifier that reports layout bounds into the shared boolean state.
 */
object LocalBoundsModifier : Function3<Modifier, Composer?, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(m: Modifier, c: Composer?, i: Int): Modifier {
        val composerImpl = c as ComposerImpl
        composerImpl.X(1006638345)
        val valueState = composerImpl.l(StateComposables.Content) as MutableState<Boolean>
        composerImpl.X(-1563714652)
        val changed = composerImpl.g(valueState)
        var boundsRef = composerImpl.K()
        // The callback is cached and rebuilt only when the state object changes.
        if (changed || boundsRef == u0.n_2.a) {
            boundsRef = StateSetterLambda(valueState, 7)
            composerImpl.g0(boundsRef)
        }
        boundsRef as Function1<Any?, Any?>
        composerImpl.r(false)
        val result = Z0.a0_2.l(m, boundsRef)
        composerImpl.r(false)
        return result
    }
}
