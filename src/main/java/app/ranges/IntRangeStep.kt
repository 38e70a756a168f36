package app.ranges

/**
 * A range of whole numbers from [start] to [endInclusive] walked in steps of [step], as a slider
 * or a gauge offers them (e.g. a charging limit from 50 to 100 %).
 */
data class IntRangeStep(
    override val start: Int,
    override val endInclusive: Int,
    val step: Int,
) : ClosedRange<Int>, Iterable<Int> {
    val first: Int get() = start
    val last: Int get() = endInclusive

    override fun iterator(): Iterator<Int> = (start..endInclusive step step).iterator()
}
