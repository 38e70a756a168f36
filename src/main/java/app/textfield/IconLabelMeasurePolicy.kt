/*
 * Measures and places an icon and an optional label, found among the children by the layout ids
 * "icon" and "label". With no label, the icon is centered vertically in a box 56dp tall. With a
 * label, icon and label are centered together as one block, and offsetFraction moves the icon
 * between its own centered spot and its spot directly above the label.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.layout.constrainHeightIn
import kotlin.math.roundToInt

internal class IconLabelMeasurePolicy(
    private val content: (@Composable () -> Unit)?,
    private val offsetFraction: Float
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first throws when no child carries the id "icon", so an icon child must always be
        // supplied.
        val iconElement = measurables.first { m: Measurable -> m.layoutId == "icon" }
        val iconPlaceable: Placeable = iconElement.measure(constraints)
        val labelPlaceable: Placeable? = when {
            content != null -> {
                val labelElement = measurables.first { m: Measurable -> m.layoutId == "label" }
                // Clearing minHeight lets the label be as short as its text rather than stretched
                // to the incoming minimum.
                labelElement.measure(constraints.copy(minHeight = 0))
            }
            else -> null
        }

        val firstBaseline = labelPlaceable?.get(FirstBaseline)
        return when {
            content == null -> {
                val containerHeight = 56.dp.roundToPx().constrainHeightIn(constraints)
                val iconTopPadding = (containerHeight - iconPlaceable.height) / 2
                layout(iconPlaceable.width, containerHeight, emptyMap()) {
                    iconPlaceable.placeRelative(0, iconTopPadding)
                }
            }
            else -> {
                val labelToIconBaseline = 12.dp.roundToPx()
                // This gap puts the label's first baseline 12dp below the icon's bottom; at
                // density 1, a baseline of 9px gives a gap of 3px.
                val labelTopSpace = labelToIconBaseline - firstBaseline!!
                val iconToLabelBaseline = iconPlaceable.height + labelPlaceable!!.height + labelTopSpace
                val containerHeight = 56.dp.roundToPx().coerceAtLeast(iconToLabelBaseline).constrainHeightIn(constraints)
                // A block taller than the container would give negative padding, so it is floored
                // to zero and the block starts at the top.
                val labelTopPadding = ((containerHeight - iconToLabelBaseline) / 2).let {
                    if (it < 0) 0 else it
                }
                val iconTopPadding = (containerHeight - iconPlaceable.height) / 2
                val containerWidth = iconPlaceable.width.coerceAtLeast(labelPlaceable.width)
                val labelWidthOffset = (containerWidth - labelPlaceable.width) / 2
                val iconWidthOffset = (containerWidth - iconPlaceable.width) / 2
                // The icon's top is labelTopPadding plus this value. At fraction 0 it lands at
                // iconTopPadding, and at 1 at labelTopPadding; with paddings 16 and 4, fraction
                // 0.5 gives 4 + 6 = 10.
                val animatedIconTopPadding = ((1 - offsetFraction) * (iconTopPadding - labelTopPadding)).roundToInt()
                layout(containerWidth, containerHeight, emptyMap()) {
                    labelPlaceable.placeRelative(labelWidthOffset, labelTopPadding + iconPlaceable.height + labelTopSpace)
                    iconPlaceable.placeRelative(iconWidthOffset, labelTopPadding + animatedIconTopPadding)
                }
            }
        }
    }
}
