package app.viewmodel6

import app.action3.FlowHelper
import app.action3.Producer
import app.charging10.TripStatisticsRepository
import app.flow15.BlockSupplier
import app.flow15.TripStatisticsSource
import app.flow3.Result
import app.trip.stats.TripStatisticsRange
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow

/*
 * The parts the trip statistics loader (tripStatisticsLoader2) reads under the names it uses.
 */

/** What a use case of the statistics screen produces, as a flow. */
internal fun Producer<*>.flow(): Flow<Any?> = FlowHelper.observe(this)

/** The statistics store that the units use case reads (its trip statistics source). */
internal val BlockSupplier.repository: TripStatisticsSource
    get() = state

/** The repository's loaded statistics by range (every value a load result). */
@Suppress("UNCHECKED_CAST")
internal val TripStatisticsRepository.state: Flow<Map<TripStatisticsRange, Result<*>>>
    get() = statistics as Flow<Map<TripStatisticsRange, Result<*>>>

/** [RefreshStateCoroutine] as the capability step's handler: merges the capabilities into the state. */
@Suppress("UNCHECKED_CAST")
internal fun RefreshStateCoroutine(viewModel: StatisticsViewModel): suspend (Capabilities) -> Unit =
    RefreshStateCoroutine(viewModel, null) as suspend (Capabilities) -> Unit
