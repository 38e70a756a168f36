package app.ui9

import kotlin.ranges.IntProgression

/**
 * Clamping helpers that Java calls by this class's name (the gauge clamps its percentage and its
 * limit step to their ranges).
 */
object WeightRange {
    /** [value] held within the first and last value of [range] (130 in 0..100 gives 100). */
    @JvmStatic
    fun coerceIn(value: Int, range: IntProgression): Int = value.coerceIn(range.first, range.last)

    /** [value] held within [min]..[max] (a font weight of 1100 in 1..1000 gives 1000). */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
