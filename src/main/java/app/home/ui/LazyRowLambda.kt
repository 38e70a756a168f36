package app.home.ui

import app.common.IndexedItemLambda
import app.shared.ItemTypeLambda
import app.trip.stats.TripStatisticsInterval
import app.viewmodel6.StatisticsState

/**
 * Lambda for the horizontal interval row; [variant] 0 fills the row, any
 * other value selects the interval whose type ordinal matches the argument.
 *
 * @param statisticsState The current statistics state holding the available intervals.
 * @param setListSelectedSorting The callback invoked when an interval is selected.
 */
class LazyRowLambda(
    val statisticsState: StatisticsState,
    val setListSelectedSorting: (TripStatisticsInterval) -> Unit,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val lazyListScope = arg as b0.e_2
                val state = statisticsState
                // While loading, four placeholder items are shown instead of the real intervals.
                if (state.isLoading) {
                    // Placeholder items while loading
                    b0.e_2.p(lazyListScope, 4, LoadingItemLambda.instance)
                } else {
                    val items = state.intervalOptions.items
                    val size = items.size
                    val contentType = ItemTypeLambda(27, items)
                    val itemContent = IndexedItemLambda(14, items, setListSelectedSorting)
                    // Item count matches items.size; no key function is passed, so items are keyed
                    // by position.
                    lazyListScope.o(size, null, contentType, C0.f_2(itemContent, true, -632812321))
                }
            }

            else -> {
                // Non-zero variants expect an Int argument; anything else throws
                // ClassCastException.
                val ordinal = arg as Int
                // The first interval whose type ordinal equals the argument wins; when none
                // matches, nothing is selected and the callback is not called.
                val interval = statisticsState.intervals.firstOrNull { it.type.ordinal == ordinal }
                if (interval != null) {
                    setListSelectedSorting(interval)
                }
            }
        }
        return Unit
    }
}
