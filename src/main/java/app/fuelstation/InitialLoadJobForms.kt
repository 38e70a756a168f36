package app.fuelstation

import kotlin.coroutines.Continuation

/**
 * The launch form of [InitialLoadJob]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun InitialLoadJob(viewModel: FuelViewModel, continuation: Continuation<*>?): InitialLoadJob = InitialLoadJob(viewModel)
