/*
 * Captures an elevated button's arguments, including a Long seed and a selection state, and when
 * invoked with a Composer re-emits it through ElevatedButtonContent.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.ElevatedButtonContent
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposerHelpers

class TextFieldContent2(
    private val label: String,
    private val icon: Int?,
    private val onClick: Function0<Unit>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val seed: Long,
    private val changedBits: Int,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the captured bits, e.g. 8 becomes 9; flags pass through untouched and
        // changed is ignored.
        val force = ComposerHelpers.updateChangedFlags(changedBits or 1)
        ElevatedButtonContent(label, icon, onClick, enabled, modifier, selected, seed, composer, force, flags)
    }
}
