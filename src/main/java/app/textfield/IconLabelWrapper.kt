/*
 * Captures a size and a modifier so that a later composition can draw StepProgress with them when
 * this object is invoked.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.StepProgress

internal class IconLabelWrapper(
    private val size: Float,
    private val modifier: Modifier,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StepProgress(size, modifier)
    }
}
