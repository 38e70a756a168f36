/*
 * Stores the arguments of a colored icon button call for later composition through Function2.
 * invoke forwards them in declared order, contentColor before tint, with the given composer, after
 * setting the stored flags' lowest bit.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ColoredIconButton
import app.screens2.ScreenCalls

class TrailingLambda(
    val iconRes: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val contentColor: Long,
    val tint: Long,
    val changedFlags: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val i = this.changedFlags or 1
        ScreenCalls.ColoredIconButton(
            iconRes,
            onClick,
            modifier,
            enabled,
            contentColor,
            tint,
            composer,
            i,
            changed1
        )
    }
}
