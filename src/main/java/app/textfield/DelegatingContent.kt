/*
 * Chooses a composable by variant at invocation. Variant 0 draws ItemListSection, with content as
 * a list and modifier as a Modifier. Any other value draws AnimatedValueLabel, with content as a
 * string and modifier as a float range. The untyped fields are cast only at that point, so they
 * must match the chosen variant or the cast throws.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.ItemListSection
import app.components.Component

internal class DelegatingContent(
    private val variant: Int,
    private val width: Float,
    private val changedBits: Int,
    private val enabled: Boolean,
    private val changed: Int,
    private val content: Any?,
    private val modifier: Any?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> ItemListSection(content as List<*>, modifier as Modifier, enabled, width)
            else -> AnimatedValueLabel(
                content as String,
                width,
                modifier as ClosedFloatingPointRange<Float>,
                changedBits,
                enabled
            )
        }
    }

    /** The server-driven component that [ItemListSection.ActionContent] draws as the action banner. */
    companion object : Component
}
