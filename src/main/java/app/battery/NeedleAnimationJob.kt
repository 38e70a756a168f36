package app.battery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun Animatable<Float, AnimationVector1D>.animateNeedle(
    from: Float,
    to: Float
) {
    // The animation always targets the new value, moving toward it whether it is larger or
    // smaller.
    val max = maxOf(from, to)
    animateTo(to, spring())
}
