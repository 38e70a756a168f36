/*
 * Picks and draws a single status graphic for a driving screen. An obstruction event is matched by
 * its type and, for obstacles, by their position to one drawable, which is shown centred in a
 * square whose side is the given Float size in dp. When no event matches, a progress bar may
 * appear instead. StatusIcon is the entry point: it hands images to InterruptIcon and the bar to
 * ProgressIndicator. The JvmName-annotated wrapper exposes InterruptIcon with every parameter
 * required.
 */
@file:JvmName("DriveIconsKt")
package app.ui10

import androidx.compose.foundation.Image
import app.screens2.loadPainter
import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.alerts.KeyOutOfRange
import app.alerts.ObstacleDetected2
import app.alerts.ObstructionEvent
import app.parking.ObstaclePosition
import androidx.compose.ui.res.painterResource
import theme.ProgressBackgroundColor

@Composable
fun StatusIcon(
    modifier: Modifier,
    iconSize: Float,
    statusEvent: ObstructionEvent?,
    isProgressVisible: Boolean
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Matching is by type, so a null event falls to the else branch, as does any other event
        // type.
        when (statusEvent) {
            is ObstacleDetected2 -> {
                // Only three positions map to a drawable; any other position shows nothing at all,
                // not even the progress indicator, because that branch belongs to the outer else.
                when (statusEvent.obstaclePosition) {
                    ObstaclePosition.IN_FRONT_OF_THE_CAR -> {
                        InterruptIcon(
                            iconRes = R.drawable.drive_interrupt_full_front_obst,
                            size = iconSize
                        )
                    }

                    ObstaclePosition.BEHIND_THE_CAR -> {
                        InterruptIcon(
                            iconRes = R.drawable.drive_interrupt_full_back_obst,
                            size = iconSize
                        )
                    }

                    ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND -> {
                        InterruptIcon(
                            iconRes = R.drawable.drive_interrupt_full_middle_obst,
                            size = iconSize
                        )
                    }

                    else -> {}
                }
            }

            is KeyOutOfRange -> {
                InterruptIcon(
                    iconRes = R.drawable.drive_interrupt_key_out_of_range,
                    size = iconSize
                )
            }

            else -> {
                // The progress indicator can only appear when no interrupt matched, so an
                // interrupt icon takes priority over it.
                if (isProgressVisible) {
                    ProgressIndicator(size = iconSize)
                }
            }
        }
    }
}

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier, size: Float) {
    // The bar's proportions come from the icon size: for size 40, borderRadius is 28, which gives
    // a bar 14dp wide and 28dp tall.
    val borderRadius = size * 0.7f
    val indicatorModifier = (
        modifier.background(ProgressBackgroundColor, RectangleShape).width(
            (borderRadius / 2).dp
        )
    ).height(borderRadius.dp)
    // remember keeps one empty lambda instance across recompositions, so ProgressView receives the
    // same no-op callback each time.
    ProgressView(indicatorModifier, remember { {} })
}

@Composable
fun InterruptIcon(modifier: Modifier = Modifier, size: Float, iconRes: Int) {
    // The outer Box fills the available space and does not use the caller's modifier; that
    // modifier goes to the image, ahead of its size and centre alignment.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Fit scales the drawable to fit inside the size-by-size square without
        // cropping and keeps its aspect ratio.
        Image(
            painter = loadPainter(iconRes),
            modifier = modifier.size(size.dp)
                .align(Alignment.Center),
            contentDescription = "Drive interrupts image",
            contentScale = ContentScale.Fit
        )
    }
}

/** InterruptIcon in the release build's form without the modifier's default, as its restart lambda (app.lambda ThumbAction) calls it. */
@Composable
@JvmName("InterruptIcon")
fun InterruptIconWithModifier(modifier: Modifier, size: Float, iconRes: Int) = InterruptIcon(modifier = modifier, size = size, iconRes = iconRes)
