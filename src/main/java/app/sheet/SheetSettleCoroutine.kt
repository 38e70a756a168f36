/*
 * Runs the settle animation toward a target state. With a zero container height it records the
 * target at once and only runs a local 0-to-1 animation; otherwise it animates the offset and
 * progress together.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun sheetSettleCoroutine(owner: BottomSheetState, scope: CoroutineScope, target: CollapseState, spec: AnimationSpec<Float>) {
    // Clamped to ±1000, so a fling of 2500 starts the animation at 1000.
    val velocity = owner.velocity.coerceIn(-1000.0f, 1000.0f)
    val atTop = (owner.containerHeight.intValue == 0)
    owner.atTop = atTop
    if (atTop) {
        owner.phase.value = SheetAnimationPhase.None
        owner.settledState.value = target
        Animatable(0.0f).animateTo(1.0f, spec, velocity)
        return
    }
    val anchors = owner.targetsFor(target)
    val first = scope.async { sheetVelocityAnimation(owner, anchors, spec, velocity) }
    val job = scope.async { sheetOffsetAnimation(owner, anchors, spec) }
    // Only the offset animation is awaited; the progress animation is then cancelled, even if it
    // has not reached its target.
    first.await()
    job.cancel()
}
