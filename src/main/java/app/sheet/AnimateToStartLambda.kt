/*
 * Suspends while animating the value to 1 with the supplied spec.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

suspend fun animateToStartLambda(animation: Animatable<Float, *>, spec: AnimationSpec<Float>) {
    animation.animateTo(1f, spec)
}
