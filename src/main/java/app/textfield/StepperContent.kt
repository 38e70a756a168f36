/*
 * Captures a badged icon button's arguments and, when invoked with a Composer, re-emits it through
 * one of two composables, with kind fixed by which public constructor built it.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.BadgedIconButton
import app.screens2.IconButtonWithBadge
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposerHelpers

class StepperContent private constructor(
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val icon: Int,
    private val enabled: Boolean,
    private val changedBits: Int,
    private val badge: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Icon-first argument order selects kind 0, IconButtonWithBadge; the two overloads are told
     * apart only by where the Int and the function parameter sit.
     */
    constructor(
        icon: Int,
        onClick: Function0<Unit>,
        modifier: Modifier,
        enabled: Boolean,
        changedBits: Int,
        badge: Int,
    ) : this(onClick, modifier, icon, enabled, changedBits, badge, 0)

    /**
     * Callback-first argument order selects kind 1, BadgedIconButton.
     */
    constructor(
        onClick: Function0<Unit>,
        modifier: Modifier,
        icon: Int,
        enabled: Boolean,
        changedBits: Int,
        badge: Int,
    ) : this(onClick, modifier, icon, enabled, changedBits, badge, 1)

    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the captured bits, e.g. 2 becomes 3, before passing them on; changed is
        // unused.
        val force = ComposerHelpers.updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> IconButtonWithBadge(icon, force, badge, modifier, onClick, composer, enabled)
            else -> BadgedIconButton(icon, force, badge, modifier, onClick, composer, enabled)
        }
    }
}
