package app.feature.report

import app.account2.SessionLoadAction
import app.demo.VehicleRefreshAction
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The vehicle edit view model's (TripStatisticsViewModel) start-up jobs and the names they read it by.

/** The first start-up job: the selected vehicle's licence plate loaded into the form ([loadSelectedVehicle]). */
class LoadStatisticsAction(private val viewModel: TripStatisticsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java form: the trailing completion is not needed. */
    constructor(viewModel: TripStatisticsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = loadSelectedVehicle(scope, viewModel)
}

/** The second start-up job: the save button follows the refresh action's answer ([observeRefreshing]). */
class ObserveStatisticsAction(private val viewModel: TripStatisticsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The Java form: the trailing completion is not needed. */
    constructor(viewModel: TripStatisticsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = observeRefreshing(viewModel)
}

/** The form's current state. */
fun TripStatisticsViewModel.state(): VehicleEditState = currentState()

/** The stored delivered vehicle of [vin], or null ([getVehicle]). */
internal suspend fun SessionLoadAction.findVehicle(vin: Vin): DeliveredVehicle? = getVehicle(vin)

/** The view model's refresh action (the demo flag's reader). */
internal val TripStatisticsViewModel.vehicleRefreshAction: VehicleRefreshAction get() = vehicleRefresh

/** The refresh action's answer for [input]. */
internal suspend fun VehicleRefreshAction.refresh(input: Unit): Boolean = handle(input) as Boolean
