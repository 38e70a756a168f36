package app.feature.report

import kotlin.coroutines.Continuation

/**
 * The launch form of [SaveSelectedVehicleCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun SaveSelectedVehicleCoroutine(viewModel: TripStatisticsViewModel, continuation: Continuation<*>?): SaveSelectedVehicleCoroutine = SaveSelectedVehicleCoroutine(viewModel)

/** The store the selected vehicle is loaded from: the view model's session (the delivered-vehicle store). */
internal val TripStatisticsViewModel.vehicleRepository: app.account2.SessionLoadAction get() = session

/** Sends a changed license plate and stores the updated vehicle: the view model's notifications (NotificationManager2). */
internal val TripStatisticsViewModel.licensePlateUpdater: app.account2.NotificationManager2 get() = notifications

/** The stored delivered vehicle of [vin], or null. */
internal suspend fun app.account2.SessionLoadAction.getVehicle(vin: app.vehicle.delivery.Vin): app.vehicle.delivery.DeliveredVehicle? =
    session.fetch(vin.value)

/** The plate update's results (Loading, then the updated vehicle or the error); each updated vehicle is stored. */
internal suspend fun app.account2.NotificationManager2.updateLicensePlate(licensePlate: String, vin: app.vehicle.delivery.Vin) =
    handle(app.account2.ClimateState(vin.value, licensePlate))

/** The log tag of the running job (its class tag, as the other "*MS:" log lines build it). */
internal fun kotlinx.coroutines.CoroutineScope.tag(): String = app.ui9.StateUpdater.tagOf(this)
