/*
 * Captures a labelled, selectable button's arguments and, when invoked with a Composer, re-emits
 * it through one of seven ScreenCalls composables chosen by kind. Both constructors store the same
 * fields; the secondary one only accepts them in a different order. Every branch passes the same
 * arguments in the same order, so only the chosen composable differs.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.ElevatedTextButton
import app.screens2.ScreenCalls
import app.screens2.IconButtonContent
import app.screens2.OutlinedButtonContent
import app.screens2.OutlinedIconTextButton
import app.screens2.TextButtonWithIcon
import app.screens2.TonalButtonContent
import app.screens2.TonalTextButton
import androidx.compose.ui.Modifier
import kotlin.Function0
import kotlin.Function2
import kotlin.jvm.internal.Lambda

class ToggleRowContent(
    private val label: String,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val icon: Int?,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val changedBits: Int,
    private val flags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Takes label, icon, onClick, enabled, modifier and selected in this order and forwards them
     * in the primary constructor's order.
     */
    constructor(
        label: String,
        icon: Int?,
        onClick: Function0<Unit>,
        enabled: Boolean,
        modifier: Modifier,
        selected: Boolean,
        changedBits: Int,
        flags: Int,
        kind: Int,
    ) : this(label, onClick, modifier, icon, enabled, selected, changedBits, flags, kind)

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set directly, e.g. 6 becomes 7, and the result goes straight to the composable
        // as its first argument.
        val force = changedBits or 1
        // Kinds 0 to 5 map one to one onto composables; any other value, including negatives, uses
        // ElevatedTextButton.
        when (kind) {
            0 -> ScreenCalls.TextButtonWithIcon(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            1 -> ScreenCalls.IconButtonContent(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            2 -> ScreenCalls.OutlinedIconTextButton(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            3 -> ScreenCalls.OutlinedButtonContent(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            4 -> ScreenCalls.TonalTextButton(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            5 -> ScreenCalls.TonalButtonContent(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
            else -> ScreenCalls.ElevatedTextButton(force, flags, modifier, icon, label, onClick, composer, enabled, selected)
        }
    }
}
