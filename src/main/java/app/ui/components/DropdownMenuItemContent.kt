/*
 * Composable lambda body that shows a country's name as a menu label inside a dropdown item.
 * invoke receives the item scope, the active Composer and an integer of change flags. When the
 * flags report no change and the composer is skipping, it skips to the end of the group; otherwise
 * MenuLabel.show draws country.name. The three kind branches run identical code.
 */
package app.ui.components

import menu.MenuLabel
import model.Country
import app.dormeza.name
import androidx.compose.runtime.Composer

// Content of a country dropdown menu item; [kind] picks the variant.
class DropdownMenuItemContent(
    private val country: Country,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                // Worked values: flags 16 (0x10) with a skipping composer skip the group, while
                // flags 17 or 0 always render the label.
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed
                if ((flags and 0x11) == 16 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    MenuLabel.show(country.name, currentComposer, 0)
                }
            }
            1 -> {
                val currentComposer = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    MenuLabel.show(country.name, currentComposer, 0)
                }
            }
            else -> {
                val currentComposer = composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    MenuLabel.show(country.name, currentComposer, 0)
                }
            }
        }
    }
}
