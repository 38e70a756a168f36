/*
 * Composes the gauge dial: GaugeCanvasDrawer draws on a canvas that fills the area, and item's
 * text, title, status icon and charging indicator are constrained over it. invoke forwards the
 * caller's composer to Body. Body snapshots the helper hash, resets the scope and declares its
 * content, then calls onClick if the hash changed. Loading hides the texts and status parts, and
 * the status parts also need item.isEnabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.battery

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.screens2.StyledText
import app.ui10.PainterImage
import app.ui9.ChargingStatusIndicator
import app.dashboard2.Single as SingleState
import app.ui9.getIconRes

/**
 * Lambda implementation for gauge info.
 */
class GaugeInfoContent(
    private val composition: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val item: SingleState,
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val valueColor: Color,
    private val labelColor: Color,
    private val iconColor: Color,
    private val contentColor: Color
) : Function2<Composer, Int, Unit> {
    /**
     * Body is reached only through this cast, with the caller's composer and changed flags passed
     * through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda is a (Composer, Int) function: the body runs with the caller's composer.
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit).invoke(p1, p2)
    }

    @Composable
    private fun Body() {
        // Read before reset so it can be compared once the content has declared its constraints.
        val helpersHashCode = composition.helpersHashCode

        // Step 1: Reset composition state
        composition.reset()

        with(composition) {
            // Step 2: Get layout references
            val (ref1, ref2, ref3, ref4) = createRefs()

            // Step 3: Create layout modifier
            val modifier = Modifier.fillMaxSize().padding(GaugeStrokeWidth / 2)

            // Step 4: Draw the dial
            val onDraw = remember(item, titleColor, subtitleColor, valueColor, labelColor, iconColor) {
                // The colors map by position to the drawer's track, inner, marker, tick and needle
                // colors. remember rebuilds the drawer only when item or one of these five colors
                // changes. contentColor is not a key because the drawer does not use it.
                GaugeCanvasDrawer(item, titleColor, subtitleColor, valueColor, labelColor, iconColor)
            }
            // The drawer strokes arcs centered on a path as wide as the canvas, so half the stroke
            // reaches outward; the padding of half GaugeStrokeWidth leaves room for it.
            Canvas(modifier, onDraw)

            // Step 5: Build content
            if (!item.isLoading) {
                // Step 5a: Primary text
                StyledText(
                    item.text,
                    style = TypographyDefaults.style.current.displayLarge,
                    modifier = Modifier.constrainAs(ref2) {
                        // The primary text is the anchor: the title is linked above it and the
                        // status icon below it.
                        centerTo(parent)
                    },
                    color = contentColor
                )

                // Step 5b: Secondary text
                StyledText(
                    item.title,
                    style = TypographyDefaults.style.current.headlineMedium,
                    modifier = Modifier.padding(bottom = SurfaceStyle.style.current.extraSmall)
                        .constrainAs(ref1) {
                            bottom.linkTo(ref2.top)
                            centerHorizontallyTo(parent)
                        },
                    color = contentColor
                )
            }

            // A loading item shows only the dial, and the drawer also skips the tick marks while
            // loading.
            if (item.isEnabled && !item.isLoading) {
                // Step 5c: Status icon
                PainterImage(
                    painterResource(item.gaugeData.getIconRes()),
                    null,
                    Modifier.padding(top = SurfaceStyle.style.current.medium)
                        .size(SurfaceStyle.style.current.extraLarge)
                        .constrainAs(ref3) {
                            top.linkTo(ref2.bottom)
                            centerHorizontallyTo(parent)
                        },
                    colorFilter = ColorFilter.tint(iconColor)
                )

                // Step 5d: Status indicator
                ChargingStatusIndicator(composition, item, contentColor, ref4)
            }
        }

        // Notify when the constraint helpers changed during composition
        if (composition.helpersHashCode != helpersHashCode) {
            // Called only when this pass changed the helper hash, not in response to taps.
            onClick()
        }
    }
}
