/*
 * Draws a rounded Material-style button through ComposeCalls. Variant 0 draws the button itself.
 * Any other variant wraps a new variant-0 instance in a provider that sets
 * LocalMinimumInteractiveComponentSize to Dp.Unspecified, so the button keeps its own size and is
 * not padded out to a minimum touch target. The button content is a ButtonContentLambda2, the
 * icon-and-label row.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeCalls
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.unit.Dp

class ButtonLambda(
    val variant: Int,
    val modifier: Modifier,
    val border: BorderStroke?,
    val icon: Int?,
    val label: String?,
    val onClick: () -> Unit,
    val colors: MaulButtonColors,
    val fullWidth: Boolean,
    val enabled: Boolean
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // Skips when the masked flags equal 2 and the composer reports skipping.
                if (((changedArg as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = CircleShape
                    val elevation = ComposeCalls.buttonElevation(composer)
                    val label = this.label
                    // labelled buttons get inner padding, icon-only ones none
                    val padding = if (label != null) {
                        val horizontal = 24f
                        val vertical = 10f
                        PaddingValues(Dp(horizontal), Dp(vertical), Dp(horizontal), Dp(vertical))
                    } else {
                        val none = 0f
                        PaddingValues(Dp(none), Dp(none), Dp(none), Dp(none))
                    }
                    val colors = this.colors
                    val buttonColors = colors.buttonColors(composer)
                    // A labelled button fills the full width, or 60% of it when fullWidth is
                    // false, and is 44 dp tall. An icon-only button is a 44 by 44 dp square.
                    val modifier = if (label != null) this.modifier.fillMaxWidth(if (this.fullWidth) 1.0f else 0.6f).height(Dp(44f)) else this.modifier.size(Dp(44f))
                    val enabled = this.enabled
                    // This constructor order selects ButtonContentLambda2's variant 0, the row
                    // with an optional icon and an optional label.
                    val content = ComposeCalls.lambda(607163991, ButtonContentLambda2(icon, label, colors, enabled), composer)
                    ComposeCalls.button(this.onClick, modifier, enabled, shape, buttonColors, elevation, this.border, padding, null, content, composer, 805306368, 256)
                }
                return
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val provided = LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                    // The inner lambda copies every field but forces variant 0, so the provider
                    // wraps exactly one button draw.
                    ComposeCalls.provide(provided, ComposeCalls.lambda(1633238087, ButtonLambda(0, modifier, border, icon, label, onClick, colors, fullWidth, enabled), composer), composer, 56)
                }
                return
            }
        }
    }
}
