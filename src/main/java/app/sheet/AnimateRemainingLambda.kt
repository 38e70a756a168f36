/*
 * Jumps the animation to 1 at once, skipping any animated transition.
 */
package app.sheet

import androidx.compose.animation.core.Animatable

suspend fun animateRemainingLambda(animation: Animatable<Float, *>) {
    animation.snapTo(1f)
}
