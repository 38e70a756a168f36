/*
 * Captures an icon button's arguments and, when invoked with a Composer, re-emits the button,
 * choosing the outlined or filled composable by kind.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.FilledIconButton
import app.screens2.OutlinedIconButton
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposerHelpers

class IndicatorContent(
    private val icon: Int,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changedBits: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the captured bits so bit 0 is always set, e.g. 4 becomes 5; the changed
        // argument is ignored.
        val force = ComposerHelpers.updateChangedFlags(changedBits or 1)
        // Only kind 0 gives the outlined button; any other value, including negatives, gives
        // filled.
        when (kind) {
            0 -> OutlinedIconButton(icon, onClick, modifier, enabled, composer, force)
            else -> FilledIconButton(icon, onClick, modifier, enabled, composer, force)
        }
    }
}
