package parking

import kotlin.coroutines.Continuation

/**
 * The launch form of [ObserveOptionsJob]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun ObserveOptionsJob(viewModel: ParkingPaymentViewModel, continuation: Continuation<*>?): ObserveOptionsJob = ObserveOptionsJob(viewModel)
