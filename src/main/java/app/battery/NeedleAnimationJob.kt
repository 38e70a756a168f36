package app.battery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun Animatable<Float, AnimationVector1D>.animateNeedle(
    from: Float,
    to: Float
) {
    // The animation always targets the larger of from and to, so it never moves toward the smaller
    // one.
    val max = maxOf(from, to)
    animateTo(max, spring())
}
