/*
 * Animates the owner's offset to the anchors' offset with the given spec and starting velocity,
 * suspends until it ends, and then returns true.
 */
package app.sheet

import anchors.SheetAnchors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun sheetVelocityAnimation(owner: BottomSheetState, anchors: SheetAnchors, spec: AnimationSpec<Float>, velocity: Float): Boolean {
    val animatable: Animatable<Float, AnimationVector1D> = owner.offset
    animatable.animateTo(anchors.offset, spec, velocity)
    return true
}
