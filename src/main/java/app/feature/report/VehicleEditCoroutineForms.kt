package app.feature.report

import kotlin.coroutines.Continuation

/**
 * The launch form of [BuildVehicleStateCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun BuildVehicleStateCoroutine(viewModel: VehicleEditViewModel, continuation: Continuation<*>?): BuildVehicleStateCoroutine = BuildVehicleStateCoroutine(viewModel)

/**
 * The launch form of [RefreshHealthFlagsCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun RefreshHealthFlagsCoroutine(viewModel: VehicleEditViewModel, continuation: Continuation<*>?): RefreshHealthFlagsCoroutine = RefreshHealthFlagsCoroutine(viewModel)
