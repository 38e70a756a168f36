/*
 * Records the step on the sheet progress state, then either snaps the animation to 1 when
 * expansion is incomplete, or launches an animation to 1 in the given scope, using targetSpec when
 * present or the default spec otherwise. The launched animation runs concurrently, so settle is
 * called before it finishes.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun expandCollapseLambda(animationSpec: SheetProgressState, step: Int, expandProgressCompleted: Boolean, animationScope: CoroutineScope, progressAnimation: Animatable<Float, *>) {
    animationSpec.setStep(step, !expandProgressCompleted)
    if (expandProgressCompleted) {
        val spec = animationSpec.targetSpec
        if (spec != null) {
            animationScope.launch {
                progressAnimation.animateTo(1f, spec)
            }
            animationSpec.settle(spec = spec)
        } else {
            animationScope.launch {
                progressAnimation.animateTo(1f)
            }
            animationSpec.settle()
        }
    } else {
        progressAnimation.snapTo(1f)
    }
}
