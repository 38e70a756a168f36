/*
 * Holds every argument of a Slider call and replays it when invoked, so the composable can run
 * again with the same state, colours, elevations and slot contents.
 */
package app.animation2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class SliderContentLambda(
    val state: SliderModel,
    val valueMapper: Function1<*, *>,
    val peekSize: Float,
    val maxWidth: Float,
    val enabled: Boolean,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val shadowElevation: Float,
    val handle: Function2<*, *, *>,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val changedExtra: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first flags word gets its lowest bit set, which marks a forced call.
        // changedExtra is passed on unchanged, and the incoming flags are unused.
        val newChanged = changed or 1
        val newChanged2 = changedExtra
        Slider(
            state, valueMapper, peekSize, maxWidth, enabled, shape, containerColor, contentColor,
            tonalElevation, shadowElevation, handle, content, composer, newChanged, newChanged2
        )
    }
}
