/*
 * Settles the sheet on a target state by animating or snapping to that state's offset, then clears
 * the animation phase and records the target as settled.
 */
package app.sheet

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.coroutineScope

internal suspend fun sheetAnimateToStateCoroutine(animate: Boolean, owner: BottomSheetState, target: CollapseState, spec: AnimationSpec<Float>) {
    if (animate) coroutineScope { sheetSettleCoroutine(owner, this, target, spec) }
    else owner.snapTo(owner.targetsFor(target).offset)
    owner.phase.value = SheetAnimationPhase.None
    owner.settledState.value = target
}
