/*
 * Stores the arguments of a tinted icon button call so the call can run later through Function2.
 * invoke passes them and the given composer on unchanged, except that it sets the lowest bit of
 * the stored flags.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.TintedIconButton
import app.screens2.ScreenCalls

class LeadingLambda(
    val iconRes: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val tint: Long,
    val changedFlags: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val i = this.changedFlags or 1
        ScreenCalls.TintedIconButton(
            iconRes,
            onClick,
            modifier,
            enabled,
            tint,
            composer,
            i,
            changed1
        )
    }
}
