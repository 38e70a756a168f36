/*
 * Draws a shop's opening hours as a titled list, and computes the intrinsic size of row or column
 * children that carry weights. OpeningHoursSection puts a title above OpeningHoursList, which
 * turns each map entry into one row. measureChildrenSize reads each child's weight through
 * weightDataOf and then weightOf. getPreferencesFile maps a name to a data store file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package app.ui9

import app.screens2.StyledText
import app.ui10.getDataStoreFile
import app.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.style.TextAlign
import app.screens2.VerticalSpacer
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import java.io.File
import kotlin.math.roundToInt

@Composable
fun OpeningHoursSection(
    hasRegularHours: Boolean,
    openingHours: Map<String, String>
) {
    Column {
        VerticalSpacer()
        // hasRegularHours picks the title resource; both branches share the same style and top
        // padding.
        StyledText(
            text = stringResource(
                if (hasRegularHours) R.string.text_shop_opening_hours_special
                else R.string.text_shop_opening_hours_regular
            ),
            style = TypographyDefaults.style.current.titleMedium,
            modifier = Modifier.padding(
                top = SurfaceStyle.style.current.medium
            )
        )
        OpeningHoursList(
            openingHours = openingHours,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SurfaceStyle.style.current.medium)
        )
    }
}

@Composable
fun OpeningHoursList(
    openingHours: Map<String, String>,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SurfaceStyle.style.current.small)
    ) {
        // Each map entry becomes one row, in the map's iteration order, with the key at the start
        // and the value pushed to the far end by SpaceBetween.
        openingHours.forEach { (days, hours) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                StyledText(
                    text = days,
                    style = TypographyDefaults.style.current.bodyMedium,
                    color = SemanticColorDefaults.style.current.onTertiary
                )
                StyledText(
                    text = hours,
                    style = TypographyDefaults.style.current.bodyMedium,
                    color = SemanticColorDefaults.style.current.onTertiary,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

// Intrinsic size of a row or column, taking the weights of its children into account.
fun measureChildrenSize(
    children: List<Measurable>,
    measureBlock: (Measurable, Int) -> Int,
    crossMeasureBlock: (Measurable, Int) -> Int,
    mainAxisSize: Int,
    arrangementSpacing: Int,
    spacing: Int,
    shrinkWrap: Int
): Int {
    var childSize = 0
    // When spacing equals shrinkWrap, the result is the total size along the main axis; otherwise
    // it is the largest cross size among the children; with no children it is 0.
    if (spacing == shrinkWrap) {
        if (children.isNotEmpty()) {
            var weightSum = 0f
            var maxFractionValue = 0
            var totalFixedSize = 0

            for (child in children) {
                val weight = weightOf(weightDataOf(child))
                val measuredSize = measureBlock(child, mainAxisSize)

                // A child with a negative weight matches neither branch and adds nothing.
                if (weight == 0f) {
                    totalFixedSize += measuredSize
                } else if (weight > 0f) {
                    weightSum += weight
                    // Each weighted child needs measured/weight per unit of weight, and the
                    // largest unit lets every weighted child fit: sizes 30 and 40 with weights 1
                    // and 2 give units 30 and 20, so 30 * 3 = 90.
                    val fractionValue = (measuredSize / weight).roundToInt()
                    maxFractionValue = maxOf(maxFractionValue, fractionValue)
                }
            }

            val totalSizeWithWeights =
                (maxFractionValue * weightSum).roundToInt() + totalFixedSize
            childSize =
                totalSizeWithWeights + (children.size - 1) * arrangementSpacing
        }
    } else if (children.isNotEmpty()) {
        // Space between children is reserved first and capped at mainAxisSize, so the space left
        // for children never starts below zero.
        var totalFixedSpace = minOf((children.size - 1) * arrangementSpacing, mainAxisSize)
        var weightSum = 0f
        var crossAxisSize = 0

        for (child in children) {
            val weight = weightOf(weightDataOf(child))
            if (weight == 0f) {
                // An unweighted child takes the size crossMeasureBlock reports for unbounded
                // input, cut to the space still free, and its cross size is measured at that
                // share.
                val remainingMainSize =
                    minOf(crossMeasureBlock(child, Int.MAX_VALUE), mainAxisSize - totalFixedSpace)
                totalFixedSpace += remainingMainSize
                crossAxisSize = maxOf(crossAxisSize, measureBlock(child, remainingMainSize))
            } else if (weight > 0f) {
                weightSum += weight
            }
        }
        // With mainAxisSize 100, three children and spacing 5, 10 is reserved; a fixed child of 30
        // leaves 60, so weights 1 and 3 give 15 per unit, that is 15 and 45.
        val maxExpandedSize = if (weightSum == 0f) {
            0
        } else if (mainAxisSize == Int.MAX_VALUE) {
            // An unbounded main axis stays unbounded, and weighted children are then measured at
            // Int.MAX_VALUE rather than at a multiple of it.
            Int.MAX_VALUE
        } else {
            (maxOf(mainAxisSize - totalFixedSpace, 0) / weightSum).roundToInt()
        }

        for (child in children) {
            val weight = weightOf(weightDataOf(child))
            if (weight > 0f) {
                val expandedSize =
                    if (maxExpandedSize == Int.MAX_VALUE) Int.MAX_VALUE else (maxExpandedSize * weight).roundToInt()
                crossAxisSize = maxOf(crossAxisSize, measureBlock(child, expandedSize))
            }
        }
        childSize = crossAxisSize
    }
    return childSize
}

fun weightDataOf(child: Measurable): RowColumnParentData? {
    return child.parentData as? RowColumnParentData
}

/**
 * A child whose parent data is not RowColumnParentData counts as weight 0 and is treated as
 * unweighted.
 */
fun weightOf(weightData: RowColumnParentData?): Float {
    return weightData?.weight ?: 0f
}

/**
 * Appends ".preferences_pb" to the name, so "settings" is resolved through getDataStoreFile as
 * "settings.preferences_pb".
 */
fun Context.getPreferencesFile(name: String): File {
    return this.getDataStoreFile("$name.preferences_pb")
}
