/*
 * Raises an Animatable to 1 or partly lowers it to 0.8 as a suspend lambda, with no completion
 * callback.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Animates to fully visible when enabled, otherwise to 0.8.
 */
class PartialFadeInCoroutine(
    private val animatable: Animatable<Float, *>,
    private val enabled: Boolean,
    private val animationSpec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the animation ends or is cancelled; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val target = if (enabled) 1f else 0.8f
        animatable.animateTo(target, animationSpec)
    }

}
