/*
 * Attaches a position callback to a Modifier, bound to the Boolean MutableState that
 * StateComposables.Content supplies; ScreenHeightModifier also writes to this state. The callback
 * is a StateSetterLambda built for that state and remembered, so the modifier keeps one instance
 * across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import app.pelvilio.StateSetterLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

object LocalBoundsModifier : Function3<Modifier, Composer?, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(m: Modifier, c: Composer?, i: Int): Modifier {
        val composerImpl = c as Composer
        composerImpl.startReplaceableGroup(1006638345)
        val valueState = composerImpl.consume(StateComposables.Content) as MutableState<Boolean>
        composerImpl.startReplaceableGroup(-1563714652)
        val changed = composerImpl.changed(valueState)
        var boundsRef = composerImpl.rememberedValue()
        // A new setter is built only when a different state object arrives; otherwise the
        // remembered one is reused.
        if (changed || boundsRef == Composer.Empty) {
            boundsRef = StateSetterLambda(valueState, 7)
            composerImpl.updateRememberedValue(boundsRef)
        }
        boundsRef as (LayoutCoordinates) -> Unit
        composerImpl.endReplaceGroup()
        val result = m.onGloballyPositioned(boundsRef)
        composerImpl.endReplaceGroup()
        return result
    }
}
