package app.feature.report

import kotlin.coroutines.Continuation

/**
 * The launch form of [SaveSelectedVehicleCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun SaveSelectedVehicleCoroutine(viewModel: TripStatisticsViewModel, continuation: Continuation<*>?): SaveSelectedVehicleCoroutine = SaveSelectedVehicleCoroutine(viewModel)
