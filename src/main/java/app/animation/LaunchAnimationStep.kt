/*
 * Animates the value to 1 over 150 ms with ease-out, after a delay growing 500 ms per index.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun launchAnimationStep(animator: Animatable<Float, AnimationVector1D>, index: Int) {
    // Example: index 2 starts after 1500 ms.
    animator.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 150, delayMillis = (index + 1) * 500, easing = FastOutSlowInEasing)
    )
}
