/*
 * Composable wrapper that forwards its captured arguments to ActionButtons.ToggleActionButton with
 * the caller's changed flags.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ActionButtons

class BottomSheetLambda2(
    val enabled: Boolean,
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val selected: Boolean,
    val elevation: Long,
    val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The incoming flags are ignored. The captured changed value with its lowest bit set is
        // passed instead, so the button always recomposes.
        ActionButtons.ToggleActionButton(this.enabled, this.text, this.onClick, this.modifier, this.selected, this.elevation, composer, changed or 1)
    }
}
