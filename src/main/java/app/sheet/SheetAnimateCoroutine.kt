/*
 * Moves the sheet to a target index, then either snaps the given animatable to 1 or animates it to
 * 1 alongside the owner's expand call.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun sheetAnimateCoroutine(owner: BottomSheetState, targetIndex: Int, expand: Boolean, scope: CoroutineScope, animatable: Animatable<Float, AnimationVector1D>) {
    owner.updateIndex(targetIndex, !expand)
    if (!expand) {
        animatable.snapTo(1.0f)
        return
    }
    val spec = owner.animationSpec
    if (spec != null) {
        // Launched rather than awaited, so the animatable's run to 1 proceeds alongside
        // owner.expand instead of before it.
        scope.launch { animateToStartLambda(animatable, spec) }
        owner.expand(spec)
    } else {
        scope.launch { animatable.animateTo(1f) }
        owner.expand()
    }
}
