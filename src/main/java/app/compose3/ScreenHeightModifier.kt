/*
 * Provides two composable lambdas that share a height in dp, and kind chooses between them. Kind 0
 * turns a Modifier into one that reports, through SizeThresholdListener, whether the element's
 * bottom edge reaches that height in pixels. It writes the result into the Boolean state from
 * StateComposables.Content. Any other kind is content for an AnimatedVisibilityScope: it draws a
 * full-width box of that height, filled with a vertical gradient that fades from translucent
 * surfaceVariant to transparent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.Brush
import app.compose.ComposeCalls
import app.compose.backgroundOf
import app.compose.heightOf
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalDensity

class ScreenHeightModifier : Function3<Any?, Any?, Any?, Any?> {
    private val kind: Int
    /**
     * The threshold in dp for kind 0, and the height of the gradient box for any other kind.
     */
    private val heightDp: Float

    constructor(kind: Int, heightDp: Float) {
        this.kind = kind
        this.heightDp = heightDp
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(1998364472)
                composerImpl.startReplaceableGroup(1774617702)
                val density = composerImpl.consume(LocalDensity) as Density
                composerImpl.startReplaceableGroup(1774618843)
                val height = heightDp
                // A height of zero stands for the screen height.
                val thresholdPx: Float
                if (height == 0f) {
                    val config = composerImpl.consume(LocalConfiguration) as Configuration
                    // Example: screenHeightDp 800 at density 2.5 gives a threshold of 2000 px.
                    thresholdPx = with(density) { Dp(config.screenHeightDp.toFloat()).toPx() }
                } else {
                    // Example: a heightDp of 300 at density 2 gives 600 px.
                    thresholdPx = with(density) { Dp(height).toPx() }
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                val stateNotLessThan = composerImpl.consume(StateComposables.Content) as MutableState<Boolean>
                composerImpl.startReplaceableGroup(1774626422)
                // The listener captures both the pixel threshold and the state, so it is rebuilt
                // when either changes, e.g. when a rotation changes screenHeightDp for a zero
                // height.
                val changed = composerImpl.changed(thresholdPx) or composerImpl.changed(stateNotLessThan)
                var listener = composerImpl.rememberedValue()
                if (changed || listener == Composer.Empty) {
                    listener = SizeThresholdListener(thresholdPx, stateNotLessThan)
                    composerImpl.updateRememberedValue(listener)
                }
                listener as Function1<LayoutCoordinates, Unit>
                composerImpl.endReplaceGroup()
                // The listener receives the element's coordinates each time it is positioned and
                // compares the bottom in window coordinates with the threshold.
                val result = modifier.onGloballyPositioned(listener)
                composerImpl.endReplaceGroup()
                return result
            }
            else -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val colorLocal = SemanticColorDefaults.style
                // The top colour of the gradient is the theme's surfaceVariant at 60 % opacity.
                val userRole = (
                    ((composer as Composer).consume(colorLocal) as SemanticColors).surfaceVariant
                    ).copy(alpha = 0.6f,
                )

                // Full width, with heightDp passed to heightOf as the box height.
                val current5 = heightOf(
                    Modifier.fillMaxWidth(1.0f),
                    heightDp,
                )

                // The two colour stops spread over the box's height, from the tinted top to
                // transparent at the bottom.
                val fillAlpha = listOf(
                    userRole,
                    Color.Transparent,
                )
                ComposeCalls.box(
                    backgroundOf(
                        current5,
                        Brush.verticalGradient(fillAlpha),
                    ),
                    composer,
                    0,
                )
                // Returns Unit as a content lambda, whereas kind 0 returns the new Modifier.
                return Unit
            }
        }
    }
}
