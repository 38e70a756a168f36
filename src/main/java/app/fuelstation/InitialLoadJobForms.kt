package app.fuelstation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch form of [InitialLoadJob]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun InitialLoadJob(viewModel: FuelViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { InitialLoadJob(viewModel)() }
