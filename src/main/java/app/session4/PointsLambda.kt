/*
 * Keeps every argument of one PointsChart call and replays that call when invoked with a Composer.
 * Before the call, both change-flag words pass through u0.e_2.e0, with the lowest bit of the first
 * forced on.
 */
package app.session4

import charts.PointsChart

/**
 * Re-runs the points chart with the captured arguments when its scope is recomposed.
 */
class PointsLambda(
    points: ArrayList<*>,
    @JvmField val animate: Boolean,
    @JvmField val lineColor: Long,
    @JvmField val filled: Boolean,
    @JvmField val labels: List<*>,
    @JvmField val fillColor: Long,
    @JvmField val selectedIndex: Int,
    @JvmField val markers: List<*>,
    @JvmField val strokeWidth: Float,
    @JvmField val modifier: Any?,
    @JvmField val showLabels: Boolean,
    @JvmField val maxValue: Float,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stored as a List but cast back to ArrayList on each invoke, which holds because the
     * constructor only accepts an ArrayList.
     */
    @JvmField
    val points: List<*> = points

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        p2 as Int
        // changed or 1 sets bit 0 before e0, so 6 becomes 7 while 7 stays 7; changed1 gets no such
        // bit.
        val flags = u0.e_2.e0(changed or 1)
        val flags1 = u0.e_2.e0(changed1)
        PointsChart(
            points as ArrayList<*>,
            animate,
            lineColor,
            filled,
            labels,
            fillColor,
            selectedIndex,
            markers,
            strokeWidth,
            modifier,
            showLabels,
            maxValue,
            onSelect,
            composer,
            flags,
            flags1
        )
        return Unit
    }
}
