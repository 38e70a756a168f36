package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ButtonsKt

class ButtonLambda(
    val variant: Int,
    val modifier: Modifier,
    val border: W.u_2?,
    val icon: Int?,
    val label: String?,
    val onClick: () -> Unit,
    val colors: MaulButtonColors,
    val fullWidth: Boolean,
    val enabled: Boolean
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Variant 0 draws the button; any other variant wraps that same button in a provided
        // composition local.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = g0.f_2.a
                    val elevation = ButtonsKt.buttonElevation(composer)
                    val label = this.label
                    // labelled buttons get inner padding, icon-only ones none
                    val padding = if (label != null) {
                        val horizontal = 24f
                        val vertical = 10f
                        a0.b0_2(horizontal, vertical, horizontal, vertical)
                    } else {
                        val none = 0f
                        a0.b0_2(none, none, none, none)
                    }
                    val colors = this.colors
                    val buttonColors = colors.buttonColors(composer)
                    // Labelled buttons are 44 high and take full or 60 percent width; icon-only
                    // buttons are 44 square.
                    val modifier = if (label != null) androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.d(this.modifier, if (this.fullWidth) 1.0f else 0.6f), 44f) else androidx.compose.foundation.layout.d_2.m(this.modifier, 44f)
                    val enabled = this.enabled
                    val content = C0.g_2.b(607163991, ButtonContentLambda2(icon, label, colors, enabled), composer)
                    s0.i1_2.c(this.onClick, modifier, enabled, shape, buttonColors, elevation, this.border, padding, null, content, composer, 805306368, 256)
                }
                return
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The local is provided as false around the nested variant 0 button.
                    val provided = s0.c1_2.a.a(false)
                    u0.e_2.a(provided, C0.g_2.b(1633238087, ButtonLambda(0, modifier, border, icon, label, onClick, colors, fullWidth, enabled), composer), composer, 56)
                }
                return
            }
        }
    }
}
