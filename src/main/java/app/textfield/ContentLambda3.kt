/*
 * Composable wrapper that passes its captured arguments to ActionButtons.OutlinedActionCard and
 * ignores the flags it is invoked with.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ActionButtons
import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.ComposerHelpers

class ContentLambda3(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val selected: Boolean,
    val modifier: Modifier,
    val interactionSource: MutableInteractionSource?,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The first changed value gets its lowest bit set and goes through
        // ComposerHelpers.updateChangedFlags. changed1 is passed through unchanged.
        ActionButtons.OutlinedActionCard(this.enabled, this.onClick, this.selected, this.modifier, this.interactionSource, composer, ComposerHelpers.updateChangedFlags(changed or 1), changed1)
    }
}
