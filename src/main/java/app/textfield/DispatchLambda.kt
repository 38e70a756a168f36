/*
 * Restarts one of four composables with stored arguments when invoked with a Composer. kind picks
 * a vertical spacer, a large progress indicator, a small progress indicator, or a tab drawn from a
 * tab-position list. The incoming Int is ignored.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.TabPosition
import runtime.ComposerHelpers

class DispatchLambda(
    val content: Any?,
    val arg0: Int,
    val arg1: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {
    // kind selects which composable is restarted with the stored content
    override fun invoke(p1: Composer?, p2: Int) {
        // The two ints swap roles between branches. For kinds 0–2, arg0 holds the changed flags
        // and arg1 is passed as is. For any other kind, arg0 is a plain argument and arg1 holds
        // the flags. In every case the flags get their lowest bit set before updateChangedFlags.
        when (kind) {
            0 -> { RestartComposables.VerticalSpacer(content as Modifier, p1, ComposerHelpers.updateChangedFlags(arg0 or 1), arg1); return }
            1 -> { RestartComposables.LargeProgress(content as Modifier, p1, ComposerHelpers.updateChangedFlags(arg0 or 1), arg1); return }
            2 -> { RestartComposables.SmallProgress(content as Modifier, p1, ComposerHelpers.updateChangedFlags(arg0 or 1), arg1); return }
            else -> { RestartComposables.TabAt(content as List<TabPosition>, arg0, p1, ComposerHelpers.updateChangedFlags(arg1 or 1)); return }
        }
    }
}
