/*
 * Wraps content in a themed PlainSurface and converts time amounts between TemporalUnit values
 * through each unit's timeUnit. The surface takes its colors and spacing from composition locals.
 * The conversions cover Double values, which fall back to division when the factor truncates to
 * zero, and Long values, which are delegated directly.
 */
@file:JvmName("TimeUnitsKt")

package app.screens2

import app.timing.TemporalUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import app.compose3.PlainSurface
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import kotlin.time.DurationUnit
import tordelin.connection.ActionTask

@Composable
fun emptyPreview() {
}

@Composable
internal fun showThemedSurface(
    widthFraction: ActionTask,
    content: @Composable () -> Unit
) {
    PlainSurface(
        SemanticColorDefaults.Style.current.onSurface,
        SemanticColorDefaults.Style.current.surface,
        Dimensions.Local.current.padding,
        Dimensions.Local.current.extraSmall,
        RectangleShape,
        { widthFraction() }
    ) {
        content()
    }
}

public fun Double.convertDouble(sourceUnit: TemporalUnit, targetUnit: TemporalUnit): Double {
    // f is the number of target units in one source unit, and it truncates to 0 when the target is
    // coarser. Example: seconds→milliseconds gives f=1000, so 2.5 becomes 2500.
    val f = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit).toDouble()
    if (f > 0.0) return this * f
    // Coarser-target case: milliseconds→seconds gives s=1000, so 2500.0 becomes 2.5.
    val s = sourceUnit.timeUnit.convert(1, targetUnit.timeUnit).toDouble()
    return this / s
}

public inline fun Long.convertTime(sourceUnit: TemporalUnit, targetUnit: TemporalUnit): Long {
    val sourceTimeUnit = sourceUnit.timeUnit
    val targetTimeUnit = targetUnit.timeUnit
    return targetTimeUnit.convert(this, sourceTimeUnit)
}

public fun Long.convertTimeOverflow(sourceUnit: TemporalUnit, targetUnit: TemporalUnit): Long {
    // Same computation as convertTime, but without inlining.
    return targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)
}
