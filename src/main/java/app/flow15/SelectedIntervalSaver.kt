/*
 * Persists the chosen trip statistics interval by storing its type's enum name under its own
 * settings key, apart from the filter's key; saveSelectedInterval forwards to invoke.
 */
package app.flow15

import app.action3.SuspendUseCase
import app.trip.stats.TripStatisticsInterval

class SelectedIntervalSaver(
    private val repository: TripStatisticsSource
) : SuspendUseCase<TripStatisticsInterval, Unit> {

    override suspend fun invoke(interval: TripStatisticsInterval) {
        repository.settings.setString(
            "remote_trip_statistics_selected_interval",
            interval.type.name
        )
    }

    /** The name its Java continuation resumes. */
    suspend fun saveSelectedInterval(interval: TripStatisticsInterval) = invoke(interval)
}
