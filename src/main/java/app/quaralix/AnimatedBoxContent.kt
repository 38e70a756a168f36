package app.quaralix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.ScreenLambda
import app.ui9.AnimatedBox

/**
 * The fading box of the toolbar screens ([ScreenContentLambda]) around one of [ScreenLambda]'s
 * bodies: the body is composed with the current composer inside the ui kit's [AnimatedBox]. The
 * bodies these screens use (kinds 7 to 12) do not read the scope receiver.
 */
@Composable
internal fun AnimatedBox(content: ScreenLambda) {
    AnimatedBox {
        content(null, currentComposer, 0)
    }
}
