/*
 * Derives a square Size from the display metrics of the given Context and ignores the spec; two
 * instances are equal when their contexts are equal.
 */
package app.size

import android.content.Context
import commission.CommissionSpec

class ScreenSizeStrategy(val context: Context) : SizeStrategy {
    override fun equals(other: Any?): Boolean =
        this === other || (other is ScreenSizeStrategy && context == other.context)

    override fun hashCode(): Int = context.hashCode()

    // Uses the larger screen dimension for both width and height.
    override fun computeSize(spec: CommissionSpec): Any {
        val metrics = context.resources.displayMetrics
        // On a 1080×2400 display this picks 2400, so the result is 2400×2400.
        val maxDimension = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = PixelDimension(maxDimension)
        return Size(dimension, dimension)
    }
}
