package app.ui.compose3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import app.theme2.LocalSemanticColors

// The arm of SelectableContentLambda.kt that callers build (UiHelpers' clipWithShape: kind 2, the loading
// placeholder). SelectableContentLambda.kt is left out of the build: its arms carry a copy of a placeholder
// library's shimmer internals (highlight animation and factory under made-up names); kinds 0 (toggle icon item)
// and 1 (rich text, DualContentLambda's form) have no caller in the build and throw.

/**
 * [caseIndex] selects the body: 2 is the placeholder modifier ([content] is its shape, [checked] whether it
 * shows); 0 and 1 are left out.
 */
class SelectableContentLambda(
    @JvmField val checked: Boolean,
    @JvmField val content: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /** A text-first constructor that always selects the rich text case, index 1. */
    constructor(text: String, checked: Boolean) : this(checked, text, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0, 1 -> throw IllegalStateException("arm $caseIndex left out")
        else -> (p1 as Modifier).shapedPlaceholder(checked, content as Shape)
    }
}

/**
 * While [visible], the element is covered by a block of [shape] in the theme's placeholder colour whose
 * opacity pulses (800 ms after a 200 ms delay, as the original's tween), so it keeps its place until its
 * data has loaded.
 */
private fun Modifier.shapedPlaceholder(visible: Boolean, shape: Shape): Modifier =
    if (!visible) this else composed {
        val color = LocalSemanticColors.current.surfaceVariant
        val alpha by rememberInfiniteTransition(label = "placeholder").animateFloat(
            initialValue = 1f,
            targetValue = 0.4f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 800, delayMillis = 200), RepeatMode.Reverse),
            label = "placeholder alpha",
        )
        drawWithContent {
            drawOutline(shape.createOutline(size, layoutDirection, this), color.copy(alpha = alpha))
        }
    }
