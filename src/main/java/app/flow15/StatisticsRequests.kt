package app.flow15

import app.charging10.ChargingSessionCache
import app.trip.stats.TripStatisticsInterval
import kotlinx.coroutines.flow.Flow

// The statistics requests that ProcessingCollector kinds 0 and 1 receive as their payload: the
// selected interval (kind 0, built by ReferenceSupplier) and the fuel costs (kind 1, built by
// CombinedSupplier). Each reads the statistics source and the fuel price cache's selection.

/** The request for the selected interval's label. */
typealias SelectedIntervalFlow = ReferenceSupplier

/** The request for the selected interval's fuel costs. */
typealias FuelCostsFlow = CombinedSupplier

val ReferenceSupplier.statistics: TripStatisticsSource get() = state

/** The cache holding the selected entry (its index: selectedCount). */
val ReferenceSupplier.selection: ChargingSessionCache get() = store as ChargingSessionCache

val CombinedSupplier.statistics: TripStatisticsSource get() = state

val CombinedSupplier.selection: ChargingSessionCache get() = store as ChargingSessionCache

/** The intervals offered, the selected one marked. */
val TripStatisticsSource.filters: Flow<List<TripStatisticsInterval>> get() = intervalState

val TripStatisticsInterval.selected: Boolean get() = isSelected
