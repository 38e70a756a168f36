/*
 * Packs one of two composable renderings into one class; which constructor built it decides the
 * rendering, and kind records that choice. Kind 0 renders ScreenContent from a modifier, colors,
 * text and an optional result callback. Kind 1 renders a full-screen box that catches clicks, with
 * an animated bottom panel whose content receives a DismissHandler. The untyped fields hold
 * different values in each kind, so invoke casts them back according to kind.
 */
package app.battery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose1.ScreenColors
import app.ui.compose2.ScreenContent
import app.ui.compose3.SelectableContentLambda
import app.ui9.OnboardingComposables

class DualContentLambda {
    /**
     * 0 for the ScreenContent form and 1 for the dismissable panel; invoke treats any value other
     * than 0 as the panel.
     */
    val kind: Int
    val primary: Any?
    val enabled: Boolean
    /**
     * In kind 1 this is always non-null, because that constructor takes a non-null onDismiss;
     * invoke relies on this with !!.
     */
    val onResult: ((Any?) -> Unit)?
    val state: Any?
    val body: Any?

    constructor(modifier: Modifier, colors: ScreenColors, onResult: ((Any?) -> Unit)?, text: String, enabled: Boolean) {
        kind = 0
        primary = modifier
        state = colors
        this.onResult = onResult
        body = text
        this.enabled = enabled
    }

    constructor(
        enabled: Boolean,
        onDismissRequested: () -> Unit,
        visibleState: MutableState<Boolean>,
        content: @Composable (DismissHandler) -> Unit,
        onDismiss: (Any?) -> Unit
    ) {
        kind = 1
        this.enabled = enabled
        primary = onDismissRequested
        state = visibleState
        body = content
        onResult = onDismiss
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            // The callback goes in as isLoading wrapped in FunctionWrapper, or as null when none
            // was given.
            0 -> ScreenContent(
                modifier = primary as Modifier,
                colors = state as ScreenColors,
                content = { SelectableContentLambda(body as String, enabled).invoke(it) },
                isLoading = onResult?.let { FunctionWrapper(it) }
            )
            else -> {
                val onDismissRequested = primary as () -> Unit
                // Remembered so the same source survives recomposition; with indication set to
                // null, clicks outside the panel draw no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // Clicks outside the panel request a dismissal when enabled
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { if (enabled) onDismissRequested() }
                        )
                ) {
                    val modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    // The state is read during composition, so changing it recomposes this panel
                    // and shows or hides it.
                    val visible = (state as MutableState<Boolean>).value
                    OnboardingComposables.ShowAnimatedPanel(
                        modifier = modifier,
                        visible = visible,
                        content = {
                            (body as @Composable (DismissHandler) -> Unit).invoke(
                                DismissHandler(onDismissRequested, onResult!!)
                            )
                        }
                    )
                }
            }
        }
    }
}
