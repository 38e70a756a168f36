/*
 * Drives a float Animatable toward 1 or 0 as a suspend lambda and reports completion through a
 * callback.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Animates to fully visible or hidden, then calls [onFinished].
 */
class FadeInCoroutine(
    private val animatable: Animatable<Float, *>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = if (visible) 1f else 0f
        // animateTo suspends until the animation ends, so onFinished runs only after it. If the
        // animation is cancelled, animateTo throws and onFinished is skipped. The scope argument
        // is unused.
        animatable.animateTo(target, animationSpec)
        onFinished()
    }

}
