package app.places2

/**
 * Holds one list of values per weekday; list lengths are not checked here.
 */
data class DailyPopularity(
    val monday: List<Int>,
    val tuesday: List<Int>,
    val wednesday: List<Int>,
    val thursday: List<Int>,
    val friday: List<Int>,
    val saturday: List<Int>,
    val sunday: List<Int>,
)
