/*
 * Chooses the state a released sheet settles into from its offset and vertical velocity, then runs
 * the matching animation and resets the velocity tracker. Large positive velocities collapse or
 * peek, velocities of -1000 or below expand, and slower releases are judged by position against
 * the peek anchor or the collapse threshold.
 */
package app.sheet

import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Velocity

internal suspend fun sheetTargetStateCoroutine(owner: BottomSheetState) {
    val state: CollapseState
    if (owner.velocity >= 20000.0f) return finish(owner, CollapseState.Collapsed)
    val animatable = owner.offset
    val currentValue = animatable.value
    val velocity = owner.velocity
    val threshold = owner.collapseThreshold
    if (velocity >= 1000.0f && (owner.currentState() == CollapseState.Expanded || owner.phase.value == SheetAnimationPhase.Expanding)) {
        if (!owner.skipPeek()) return finish(owner, CollapseState.Peeked)
        // A fling of at least 1000 collapses past the threshold, past 70% of it at 2000 or more,
        // or past half of it at 3000 or more; with threshold 800, offset 450 needs 3000. Otherwise
        // the position rules below decide.
        if (currentValue >= threshold.floatValue || (currentValue > threshold.floatValue * 0.7f && owner.velocity >= 2000.0f) || (currentValue > threshold.floatValue * 0.5f && owner.velocity >= 3000.0f)) {
            return finish(owner, CollapseState.Collapsed)
        }
    } else if (velocity >= 1000.0f && owner.currentState() == CollapseState.Peeked) {
        return finish(owner, CollapseState.Collapsed)
    }
    if (owner.velocity <= -1000.0f) state = CollapseState.Expanded
    else if (owner.skipPeek()) state = if (animatable.value >= threshold.floatValue) CollapseState.Collapsed else CollapseState.Expanded
    else {
        val anchor = owner.peekHeight()
        val top = owner.containerHeight.intValue - anchor
        // low is half of top; a container of 2000 and a peek of 400 give top 1600, low 800, and
        // Peeked for offsets from 800 to 1760.
        val low = top - top / 2.0f
        val current = animatable.value
        state = if (low <= current && current <= anchor / 2.5f + top) CollapseState.Peeked
        else if (animatable.value < low) CollapseState.Expanded
        else CollapseState.Collapsed
    }
    return finish(owner, state)
}

private suspend fun finish(owner: BottomSheetState, state: CollapseState) {
    // The settle animation is picked by the state's declaration order.
    when (state.ordinal) {
        0 -> owner.collapse(spring())
        1 -> owner.expand(spring())
        2 -> owner.peek()
    }
    // The tracker is cleared so the next gesture starts fresh, and velocity is re-read from the
    // cleared tracker with no effective cap.
    val tracker = owner.velocityTracker
    tracker.resetTracking()
    owner.velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
}
