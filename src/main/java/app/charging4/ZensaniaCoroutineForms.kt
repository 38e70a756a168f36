package app.charging4

import kotlin.coroutines.Continuation

/**
 * The launch form of [ZensaniaCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
internal fun ZensaniaCoroutine(viewModel: ChargingStationViewModel, continuation: Continuation<*>?): ZensaniaCoroutine = ZensaniaCoroutine(viewModel)
