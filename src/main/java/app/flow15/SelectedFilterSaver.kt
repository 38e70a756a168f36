/*
 * Persists the chosen trip statistics filter by storing its type's enum name as a string setting;
 * saveSelectedFilter makes the same call under another name.
 */
package app.flow15

import app.action3.SuspendUseCase
import app.trip.stats.TripStatisticsFilter

class SelectedFilterSaver(
    private val repository: TripStatisticsSource
) : SuspendUseCase<TripStatisticsFilter, Unit> {

    override suspend fun invoke(filter: TripStatisticsFilter) {
        repository.settings.setString(
            "remote_trip_statistics_selected_filter",
            filter.type.name
        )
    }

    /** The name its Java continuation resumes. */
    suspend fun saveSelectedFilter(filter: TripStatisticsFilter) = invoke(filter)
}
