/*
 * Stores arguments for ScreenCalls.TextBlock and, when invoked, draws it with the Composer after
 * setting the lowest flag bit.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.TextBlock
import app.screens2.ScreenCalls

class TextLambda(
    val text: String,
    val color1: Long,
    val color2: Long,
    val modifier: Modifier,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        ScreenCalls.TextBlock(text, color1, color2, modifier, p1, flags or 1)
    }
}
