/*
 * Composable wrapper that draws an ActionButtons.OutlinedActionCard with the captured enabled,
 * click and selected values. The card's minimum width and height are both taken from the imageSize
 * in the SurfaceStyle dimensions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import app.screens2.ActionButtons
import app.theme2.Dimensions
import app.theme2.SurfaceStyle

class PaddedContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val selected: Boolean
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Skips only when the masked flags equal 2 and the composer reports skipping.
        if ((((changedArg as Number).toInt() and 11) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val composerImpl = composer as Composer
        // Reads the dimensions local once for width and once for height. No interaction source is
        // passed, with flags 0 and 16.
        ActionButtons.OutlinedActionCard(this.enabled, this.onClick, this.selected, Modifier.sizeIn(minWidth = (composerImpl.consume(SurfaceStyle.style) as Dimensions).imageSize, minHeight = (composerImpl.consume(SurfaceStyle.style) as Dimensions).imageSize), null, composer, 0, 16)
    }
}
