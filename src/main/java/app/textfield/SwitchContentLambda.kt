/*
 * Stores the arguments of a labelled button call so the call can be composed later through
 * Function2. invoke forwards every stored value and the given composer to ButtonWithLabel in
 * declared order, only setting the lowest bit of the stored flags first.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ButtonWithLabel
import app.screens2.ScreenCalls

class SwitchContentLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val icon: Int?,
    val colors: MaulButtonColors,
    val contentColor: Long,
    val changedFlags: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val i = this.changedFlags or 1
        ScreenCalls.ButtonWithLabel(
            text,
            onClick,
            modifier,
            enabled,
            icon,
            colors,
            contentColor,
            composer,
            i,
            changed1
        )
    }
}
