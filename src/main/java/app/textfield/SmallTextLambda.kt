/*
 * Stores arguments for ScreenCalls.SmallText and, when invoked, draws it with the given Composer.
 * The flags get their lowest bit set, and the Int argument is ignored.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.SmallText
import app.screens2.ScreenCalls

class SmallTextLambda(
    val text: String,
    val color1: Long,
    val color2: Long,
    val modifier: Modifier,
    val flags: Int,
    val sizeFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ScreenCalls.SmallText(text, color1, color2, modifier, p1, flags or 1, sizeFlags)
    }
}
