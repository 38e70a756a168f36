/*
 * Shows a full-screen loading spinner in one of two layouts and provides overflow-aware duration
 * arithmetic. showSpinnerBranch chooses between a scan illustration with a padded progress box
 * over it and a plain progress indicator on an onSurface fill. Both layouts read colors from
 * SemanticColorDefaults.Style. subtractSaturated turns the difference of two Long values into a
 * Duration and handles Long overflow in the subtraction.
 */
@file:JvmName("SpinnerScreenKt")

package app.screens2

import app.timing.TemporalUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.theme2.SemanticColorDefaults
import androidx.compose.runtime.Composer
import app.ui.layout.Spinners

/**
 * Draws nothing.
 */
@Composable
fun loadingPreview() {
}

@Composable
internal fun showSpinnerBranch(showScanIllustration: Boolean = false) {
    if (showScanIllustration) {
        showCentered()
    } else {
        showFilled()
    }
}

@Composable
fun showCentered() {
    val colors = SemanticColorDefaults.Style.current
    val backgroundColor: Color = colors.surfaceVariant
    val alignment = Alignment.Center
    // Box stacks later children on top, so LargeProgress and its padded surfaceVariant background
    // sit above the illustration.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = alignment,
        content = { ->
            scanIllustration(modifier = Modifier.fillMaxSize())
            LargeProgress(
                modifier = Modifier
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape
                    )
                    .padding(all = 32.dp)
            )
        }
    )
}

@Composable
fun showFilled() {
    val colors = SemanticColorDefaults.Style.current
    val backgroundColor: Color = colors.onSurface
    val filledModifier = Modifier.background(
        color = backgroundColor,
        shape = RectangleShape
    ).fillMaxSize()
    val alignment = Alignment.Center
    Box(
        modifier = filledModifier,
        contentAlignment = alignment,
        content = { ->
            LargeProgress()
        }
    )
}

/**
 * Picks the sign of infinity from the sign of direction, and zero counts as positive.
 */
public fun infiniteFor(direction: Long): Duration {
    return if (direction < 0L) -Duration.INFINITE else Duration.INFINITE
}

public fun Long.subtractSaturated(other: Long, unit: DurationUnit): Duration {
    val difference = this - other
    // The subtraction overflowed
    if (((difference xor this) and (difference xor other).inv()) < 0L) {
        val millis = TemporalUnit.MILLISECONDS
        if (unit.compareTo(other = millis) < 0) {
            // For units finer than milliseconds, scale is the number of units per millisecond, for
            // example 1000 for microseconds. The difference is then split into whole milliseconds
            // and a sub-millisecond remainder so that each part fits in a Long.
            val scale = 1L.convertTime(sourceUnit = millis, targetUnit = unit)
            val wholeDiff = this / scale - other / scale
            val remainderDiff = this % scale - other % scale
            return wholeDiff.toDuration(millis) + remainderDiff.toDuration(unit)
        }
        // The wrapped difference has the opposite sign of the true one. For example, a large
        // positive minus a negative wraps negative, infiniteFor returns -INFINITE, and negating it
        // gives +INFINITE.
        return -infiniteFor(direction = difference)
    }
    return difference.toDuration(unit)
}


/**
 * [showSpinnerBranch] in its compiled form (changed flags, default mask, composer, flag) for code that holds the
 * composer itself (app.preview2's PreviewLambda); see app.ui.layout.Spinners.
 */
fun showSpinnerBranch(changed: Int, defaults: Int, composer: Composer, showScanIllustration: Boolean) =
    Spinners.showSpinnerBranch(changed, defaults, composer, showScanIllustration)
