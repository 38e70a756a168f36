/*
 * Captures a labelled button's arguments and, when invoked with a Composer, re-emits it through
 * one of four button composables picked by kind, passing the flags unchanged.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.OutlinedIconLabelButton
import app.screens2.OutlinedTextButton
import app.screens2.TextButtonOutlinedStyle
import app.screens2.TonalIconTextButton
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SliderRowContent(
    private val label: String,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val icon: Int?,
    private val changedBits: Int,
    private val flags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the captured bits is set, e.g. 2 becomes 3, and the result of u0.e_2.e0 is
        // passed on as force; the changed argument is unused.
        val force = u0.e_2.e0(changedBits or 1)
        // Kinds 0, 1 and 2 pick fixed styles; every other value falls through to the
        // outlined-style text button.
        when (kind) {
            0 -> OutlinedTextButton(label, onClick, modifier, enabled, icon, composer, force, flags)
            1 -> OutlinedIconLabelButton(label, onClick, modifier, enabled, icon, composer, force, flags)
            2 -> TonalIconTextButton(label, onClick, modifier, enabled, icon, composer, force, flags)
            else -> TextButtonOutlinedStyle(label, onClick, modifier, enabled, icon, composer, force, flags)
        }
    }
}
