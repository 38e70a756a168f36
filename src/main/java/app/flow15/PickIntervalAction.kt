package app.flow15

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class PickIntervalAction(
    private val owner: BlockSupplier,
    private val offset: Int
) {

    suspend operator fun invoke() {
        val intervals = owner.state.intervalState.first()
        // Throws NoSuchElementException when no interval is marked selected; only the first
        // selected one is used.
        val selectedInterval = intervals.first { it.isSelected }

        // Forces a fresh load for the selected interval at this offset, ignoring cached results.
        owner.scope.load(
            StatisticsRequestKey(
                tripStatisticsIntervalType = selectedInterval.type,
                offset = offset,
                invalidateCache = true
            )
        ).collect()
    }
}
