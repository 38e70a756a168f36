/*
 * Measures a scaffold built from top bar, snackbar, floating action button, bottom bar and main
 * content slots, each subcomposed under its own ScaffoldSlot key. Mode 0 takes the full incoming
 * size and defers all measuring to ScaffoldMeasureLambda inside the placement block. Other modes
 * measure here in a fixed order, because later slots need earlier results: the bottom bar receives
 * the button's placement, and the main content receives the bar sizes. The offsets derived from
 * these sizes then go to ScaffoldPlacementLambda for placing.
 */
package app.animation2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMapNotNull
import androidx.compose.ui.util.fastMaxBy
import app.placement.FabPlacement
import kotlin.jvm.internal.Lambda

class ScaffoldContentLambda(
    val topBarContent: @Composable () -> Unit,
    val snackbarContent: @Composable () -> Unit,
    val fabContent: @Composable () -> Unit,
    val fabPosition: Int,
    val insets: WindowInsets,
    val bottomBarContent: @Composable () -> Unit,
    val mainContent: Function3<*, *, *, *>,
    val mode: Int,
) : Lambda<MeasureResult>(2), (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        when (mode) {
            0 -> {
                val width: Int = constraints.maxWidth
                val height: Int = constraints.maxHeight
                // Minimums are zeroed so each slot may be smaller than the scaffold, while the
                // maximums stay at the scaffold size.
                val childConstraints: Constraints = constraints.copy(minWidth = 0, minHeight = 0)
                return measureScope.layout(
                    width,
                    height,
                    emptyMap(),
                    ScaffoldMeasureLambda(
                        measureScope,
                        topBarContent,
                        snackbarContent,
                        fabContent,
                        fabPosition,
                        width,
                        insets,
                        childConstraints,
                        bottomBarContent,
                        mainContent,
                        height,
                    ),
                )
            }
            else -> {
                with(measureScope) {
                    val maxWidth: Int = constraints.maxWidth
                    val maxHeight: Int = constraints.maxHeight
                    val childConstraints: Constraints = constraints.copy(minWidth = 0, minHeight = 0)

                    // A slot with several children is as tall as its tallest child, and with no
                    // top bar children the height is 0.
                    val topBarPlaceables = subcompose(ScaffoldSlot.TopBar, topBarContent)
                        .fastMap { it.measure(childConstraints) }
                    val topBarHeight: Int = topBarPlaceables.fastMaxBy { it.height }?.height ?: 0

                    // The snackbar is kept clear of the side and bottom insets.
                    val snackbarPlaceables = subcompose(ScaffoldSlot.Snackbar, snackbarContent).fastMap {
                        // Negative offsets shrink the maximum size. With insets of 40 left, 40
                        // right and 120 bottom on a 1080 by 2400 scaffold, the snackbar gets at
                        // most 1000 by 2280.
                        it.measure(
                            childConstraints.offset(
                                -insets.getLeft(this, layoutDirection) - insets.getRight(this, layoutDirection),
                                -insets.getBottom(this),
                            )
                        )
                    }
                    val snackbarHeight: Int = snackbarPlaceables.fastMaxBy { it.height }?.height ?: 0
                    val snackbarWidth: Int = snackbarPlaceables.fastMaxBy { it.width }?.width ?: 0

                    // Empty floating action buttons are left out.
                    val fabPlaceables = subcompose(ScaffoldSlot.Fab, fabContent).fastMapNotNull { measurable ->
                        measurable.measure(
                            childConstraints.offset(
                                -insets.getLeft(this, layoutDirection) - insets.getRight(this, layoutDirection),
                                -insets.getBottom(this),
                            )
                        ).takeIf { it.height != 0 && it.width != 0 }
                    }

                    // There is no placement when every button child measured to zero width or
                    // height, so an empty slot reserves no space.
                    val fabPlacement: FabPlacement? = if (fabPlaceables.isNotEmpty()) {
                        // The !! holds because the list was just checked to be non-empty.
                        val fabWidth: Int = fabPlaceables.fastMaxBy { it.width }!!.width
                        val fabHeight: Int = fabPlaceables.fastMaxBy { it.height }!!.height
                        // Position 0 is the start edge, 2 and 3 are the end edge, and any other
                        // value centres the button. Say maxWidth is 1080, fabWidth is 168 and
                        // fabSpacing rounds to 48. In left-to-right, start gives 48, end gives
                        // 1080 - 48 - 168 = 864, and centre gives (1080 - 168) / 2 = 456.
                        // Right-to-left swaps the two edge results.
                        val fabLeftOffset: Int = if (fabPositionEquals(fabPosition, 0)) {
                            if (layoutDirection == LayoutDirection.Ltr) {
                                fabSpacing.roundToPx()
                            } else {
                                maxWidth - fabSpacing.roundToPx() - fabWidth
                            }
                        } else if (!fabPositionEquals(fabPosition, 2) && !fabPositionEquals(fabPosition, 3)) {
                            (maxWidth - fabWidth) / 2
                        } else if (layoutDirection != LayoutDirection.Ltr) {
                            fabSpacing.roundToPx()
                        } else {
                            maxWidth - fabSpacing.roundToPx() - fabWidth
                        }
                        // The placement carries the left offset and the tallest child's height,
                        // and it reaches both the bottom bar content and the placement step.
                        FabPlacement(fabLeftOffset, fabHeight)
                    } else {
                        null
                    }

                    // The bottom bar is subcomposed after the button so that BottomBarLambda can
                    // receive its placement.
                    val bottomBarPlaceables = subcompose(
                        ScaffoldSlot.BottomBar,
                        composableLambdaInstance(1843374446, true, BottomBarLambda(fabPlacement, bottomBarContent, 1)),
                    ).fastMap { it.measure(childConstraints) }
                    // Null here means there are no bottom bar children, which is not the same as a
                    // bar of height 0.
                    val bottomBarHeight: Int? = bottomBarPlaceables.fastMaxBy { it.height }?.height

                    // With a bottom bar and a position other than 3, the button sits above the
                    // bar: a bar of 200, a button of 168 and spacing of 48 give 416 from the
                    // bottom. With position 3 or no bar, the offset is taken from the bottom inset
                    // instead: an inset of 120 gives 48 + 168 + 120 = 336.
                    val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                        if (bottomBarHeight != null && !fabPositionEquals(fabPosition, 3)) {
                            bottomBarHeight + fabPlacement.height + fabSpacing.roundToPx()
                        } else {
                            fabSpacing.roundToPx() + fabPlacement.height + insets.getBottom(this)
                        }
                    } else {
                        null
                    }

                    // The snackbar stacks above the button if there is one, else above the bottom
                    // bar, else above the bottom inset. A snackbar of 150 over a button offset of
                    // 416 gives 566, and an empty snackbar gives 0.
                    val snackbarOffsetFromBottom: Int = if (snackbarHeight != 0) {
                        snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.getBottom(this))
                    } else {
                        0
                    }

                    // Main content is measured last so MainContentLambda can use the measured top
                    // and bottom bars and their heights.
                    val mainContentPlaceables = subcompose(
                        ScaffoldSlot.MainContent,
                        composableLambdaInstance(
                            1655277373,
                            true,
                            MainContentLambda(
                                insets,
                                this,
                                topBarPlaceables,
                                topBarHeight,
                                bottomBarPlaceables,
                                bottomBarHeight,
                                mainContent,
                                1,
                            ),
                        ),
                    ).fastMap { it.measure(childConstraints) }

                    // The scaffold reports the full maximum size, and every placeable and offset
                    // goes to ScaffoldPlacementLambda for placing.
                    return layout(
                        maxWidth,
                        maxHeight,
                        emptyMap(),
                        ScaffoldPlacementLambda(
                            mainContentPlaceables,
                            topBarPlaceables,
                            snackbarPlaceables,
                            bottomBarPlaceables,
                            fabPlacement,
                            maxWidth,
                            snackbarWidth,
                            insets,
                            this,
                            maxHeight,
                            snackbarOffsetFromBottom,
                            bottomBarHeight,
                            fabPlaceables,
                            fabOffsetFromBottom,
                        ),
                    )
                }
            }
        }
    }
}
