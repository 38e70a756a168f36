package parking

import kotlin.coroutines.Continuation

/**
 * The launch form of [ShowConnectionErrorJob]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun ShowConnectionErrorJob(viewModel: ParkingHistoryViewModel, continuation: Continuation<*>?): ShowConnectionErrorJob = ShowConnectionErrorJob(viewModel)
