/*
 * Animates the value to 1 over 150 ms, delayed 350 ms per offsetIndex step plus index
 * milliseconds.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun launchAnimationStepOffset(animator: Animatable<Float, AnimationVector1D>, index: Int, offsetIndex: Int) {
    // Example: offsetIndex 1, index 3 gives 703 ms delay.
    animator.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 150, delayMillis = (offsetIndex + 1) * 350 + index, easing = FastOutSlowInEasing)
    )
}
