/*
 * Keeps trip statistics results in memory, keyed by interval type and date, and publishes them as
 * a StateFlow. It also exposes the stored filter and interval choices as flows built from
 * preferences. Each successful result can rewrite the stored filter set with the metrics that fit
 * the vehicle type. execute wipes both the in-memory map and the three preference keys. Callers
 * feed results through updateStatistic, and observers read statistics, filterState and
 * intervalState.
 */
package app.charging10

import callbacks.SuspendAction
import app.data2.FilterFlowFactory
import app.data2.PreferencesRepository
import app.flow15.TripStatisticsSource
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsRange
import app.ui9.ScannerScreens
import app.coroutine.StateMachineLambda
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class TripStatisticsRepository(
    override val settings: PreferencesRepository
) : TripStatisticsSource, SuspendAction {

    override var selectedPeriod = 0
        private set
    private val mutableStatistics = MutableStateFlow<Map<TripStatisticsRange, UiEvent<*>>>(emptyMap())

    override val statistics: kotlinx.coroutines.flow.StateFlow<Map<TripStatisticsRange, UiEvent<*>>> = mutableStatistics.asStateFlow()

    /**
     * This is evaluated once at construction, while the map still holds its initial emptyMap, and
     * it does not follow later updates.
     */
    override val initiallyEmpty: Boolean = mutableStatistics.value.isEmpty()

    /**
     * The available filters (scope 0), the selected filter (scope 1) marked among them, updated
     * together.
     */
    @Suppress("UNCHECKED_CAST")
    val filterState = combine(
        ChargingTransformFlow(
            FilterFlowFactory(
                settings.dataStore.data,
                emptySet<String>(),
                settings
            ),
            this,
            0
        ),
        ChargingTransformFlow(
            settings.observeString("remote_trip_statistics_selected_filter", ""),
            this,
            1
        ),
        StateMachineLambda(3, null, 17) as suspend (Any?, Any?) -> List<app.trip.stats.TripStatisticsFilter>
    )

    @Suppress("UNCHECKED_CAST")
    override val intervalState = MappedFlowR(
        ChargingTransformFlow(
            settings.observeString("remote_trip_statistics_selected_interval", ""),
            this,
            2
        ),
        25
    ) as Flow<List<TripStatisticsInterval>>


    /**
     * The in-memory results are cleared first, then the stored filter set, the selected filter and
     * the selected interval are removed. After this the preference-backed flows see empty values.
     */
    override suspend fun execute() {
        clearStatistics()
        settings.removeString("remote_trip_statistics_filters")
        settings.removeString("remote_trip_statistics_selected_filter")
        settings.removeString("remote_trip_statistics_selected_interval")
    }

    /** The reset under the name its Java continuation resumes. */
    suspend fun initialize() = execute()

    override fun clearStatistics() {
        mutableStatistics.value = emptyMap()
    }

    override suspend fun updateStatistic(
        dateRange: TripStatisticsIntervalType,
        date: Int,
        result: UiEvent<*>
    ) {
        selectedPeriod = date
        // The map is copied, changed and reassigned rather than changed in place, so the StateFlow
        // gets a new value. A result equal to the one already stored leaves the map equal, and
        // StateFlow then emits nothing.
        val updated = mutableStatistics.value.toMutableMap()
        updated[TripStatisticsRange(dateRange, date)] = result
        mutableStatistics.value = updated
        val successResult = result as? SuccessResult<*>
        if (successResult != null) {
            // A success value that is not a TripStatistics throws ClassCastException here.
            val statistics = successResult.value as TripStatistics
            // The stored set is rewritten only when it lacks a metric for this vehicle type. It is
            // then replaced by the full metric set for that type, not merged, so names absent from
            // that set are dropped.
            if (hasNewFilters(ScannerScreens.metricsForVehicleType(statistics.vehicleType))) {

                val filters = ScannerScreens.metricsForVehicleType(statistics.vehicleType)
                    .map(TripStatisticsDataType::name)
                    .toSet()
                settings.setStringSet("remote_trip_statistics_filters", filters)
            }
        }
    }

    override suspend fun hasNewFilters(metrics: List<TripStatisticsDataType>): Boolean {
        val filters = settings.getStringSet("remote_trip_statistics_filters") ?: emptySet()
        // A missing stored set counts as empty, so any non-empty metric list reports new filters.
        // An empty metric list always reports none, because containsAll of an empty set is true.
        return !filters.containsAll(metrics.map(TripStatisticsDataType::toString).toSet())
    }
}
