/*
 * Loads statistics for the interval marked as selected and for the repository's selected period
 * offset, without invalidating the cache.
 */
package app.flow15

import app.action3.SuspendUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class IntervalLoader(
    private val repository: TripStatisticsSource,
    private val collector: LoadSupplier
) : SuspendUseCase<Unit, Flow<*>> {

    override suspend fun invoke(input: Unit): Flow<*> {
        // Uses only the first emitted interval list, and throws NoSuchElementException if no
        // interval in it is selected.
        val selectedInterval = repository.intervalState.first().first { it.isSelected }

        val offset = repository.selectedPeriod

        return collector.load(
            StatisticsRequestKey(
                tripStatisticsIntervalType = selectedInterval.type,
                offset = offset,
                invalidateCache = false
            )
        )
    }

    /** The name its Java continuation resumes. */
    suspend fun selectIntervalAndLoad(): Flow<*> = invoke(Unit)
}
