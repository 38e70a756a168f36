package app.ui.compose3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.lerp
import app.theme2.LocalSemanticColors

/**
 * The arm of [SelectableContentLambda] that its callers build (SelectableContentLambda.kt holds the three R8-merged
 * bodies and is left out of the build: its toggle (case 0) and rich text (case 1) bodies call library internals and
 * styles under made-up names (`app.textfield.StateHolder`/`toggleControl`, `richstyle.RichContent`), and its case 2
 * is the placeholder library's shimmer copied inline). Case 2, built by app.ui9.UiHelpers.clipWithShape as a
 * Modifier.composed factory: while [checked] (the placeholder is shown) the element is covered by a block of the
 * given shape ([content]) whose colour pulses between the theme's placeholder colour and its highlight (800 ms, after
 * a 200 ms delay, back and forth); otherwise the element is drawn as it is. Cases 0 and 1 throw
 * [IllegalStateException] (no caller builds case 0; app.battery.DualContentLambda builds case 1 but calls it in
 * another form).
 */
class SelectableContentLambda(
    @JvmField val checked: Boolean,
    @JvmField val content: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /** A text-first constructor that selects the rich text case, index 1. */
    constructor(text: String, checked: Boolean) : this(checked, text, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (caseIndex != 2) throw IllegalStateException("arm $caseIndex left out")
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val visible = checked
        val shape = content as Shape
        val factory: @Composable Modifier.() -> Modifier = { shapedPlaceholder(visible, shape) }
        return (factory as (Modifier, Composer, Int) -> Modifier).invoke(modifier, composer, 0)
    }
}

/** While [visible], the element is covered by a block of [shape] whose colour pulses towards the theme's highlight. */
@Composable
private fun Modifier.shapedPlaceholder(visible: Boolean, shape: Shape): Modifier {
    if (!visible) return this
    val colors = LocalSemanticColors.current
    val base = colors.surfaceVariant
    val highlight = colors.highlight
    val progress by rememberInfiniteTransition(label = "placeholder").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800, delayMillis = 200), RepeatMode.Reverse),
        label = "placeholder highlight",
    )
    return drawWithContent {
        drawOutline(shape.createOutline(size, layoutDirection, this), lerp(base, highlight, progress))
    }
}
