package app.ui9

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A box whose content fades in over [durationMillis] when it first enters the composition.
 * The Java entry points are in [AnimatedBox].
 */
@Composable
fun AnimatedBox(
    modifier: Modifier? = null,
    durationMillis: Long = 300L,
    content: @Composable () -> Unit,
) {
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = true
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier ?: Modifier,
        enter = fadeIn(tween(durationMillis.toInt())),
    ) {
        content()
    }
}
