/*
 * Captures a switch's arguments and, when invoked with a Composer, re-emits it as
 * SwitchComposables.AnimatedSwitch with the same checked state and callback.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposerHelpers

class ToggleContent(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val changedBits: Int,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 turns captured bits of 0 into 1; the changed argument is unused.
        val force = ComposerHelpers.updateChangedFlags(changedBits or 1)
        SwitchComposables.AnimatedSwitch(enabled, modifier, checked, onCheckedChange, composer, force, flags)
    }
}
