/*
 * Holds arguments for a settings toggle. When invoked, it calls SettingsToggle for kind 0 or
 * SettingsToggleAlt for any other kind with the same six values; neither the Composer nor the Int
 * is passed on.
 */
package app.textfield

import androidx.compose.runtime.Composer
import app.screens2.WelviViaList

class TabLambda(
    val visual: ListItemVisual,
    val color1: ItemLabel,
    val color2: ItemLabel,
    val text: String,
    val testTag: String,
    val onClick: (Composer, Int, Int) -> Unit,
    val flags: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        when (kind) {
            0 -> { WelviViaList.SettingsToggle(visual, color1, color2, text, testTag, onClick); return }
            else -> { WelviViaList.SettingsToggleAlt(visual, color1, color2, text, testTag, onClick); return }
        }
    }
}
