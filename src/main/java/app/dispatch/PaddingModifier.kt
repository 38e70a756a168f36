/*
 * Builds a modifier that fills the full width and pads start and end by the huge dimension of the
 * current SurfaceStyle, read from the composition.
 */
package app.dispatch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.theme2.SurfaceStyle

object PaddingModifier : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The replaceable group must be closed by endReplaceableGroup before returning, which
        // keeps the composer's group stack balanced.
        composer.startReplaceableGroup(45485756)
        val dims = SurfaceStyle.style
        val result = modifier.fillMaxWidth(1.0f).padding(
            start = composer.consume(dims).huge,
            end = composer.consume(dims).huge,
        )
        composer.endReplaceableGroup()
        return result
    }
}
