/*
 * Composable wrapper that passes its captured click handler, label, enabled flag, elevation,
 * modifier and content to ActionButtons.WeightedLabelRow.
 */
package app.textfield

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.ActionButtons

class ChipLambda(
    val onClick: () -> Unit,
    val label: String,
    val enabled: Boolean,
    val elevation: Long,
    val modifier: Modifier,
    content: ComposableLambda,
    val changed: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Holds the content as a typed two-argument function. It is cast back to ComposableLambda when
     * passed on.
     */
    val content: Function2<Composer, Int, Any?> = content

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The incoming flags are ignored. The captured changed value with its lowest bit set
        // forces recomposition of the row.
        ActionButtons.WeightedLabelRow(this.onClick, this.label, this.enabled, this.elevation, this.modifier, this.content as ComposableLambda, composer, changed or 1)
    }
}
