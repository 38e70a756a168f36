package app.ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to 1 over 200 ms.
 */
fun fadeInAnimation(animatable: Animatable<Float, AnimationVector1D>): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(1.0f, tween(200, easing = CubicBezierEasing(0.0f, 0.0f, 1.0f, 1.0f)))
}
