/*
 * Animates a new Animatable from the owner's current progress to the anchors' progress with the
 * given spec, passes each frame to SheetAnchorLambda, and returns the animation result.
 */
package app.sheet

import anchors.SheetAnchors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun sheetOffsetAnimation(owner: BottomSheetState, anchors: SheetAnchors, spec: AnimationSpec<Float>): AnimationResult<Float, AnimationVector1D> {
    val animatable = Animatable(owner.progress.floatValue)
    return animatable.animateTo(anchors.progress, spec, block = SheetAnchorLambda(owner, 1))
}
