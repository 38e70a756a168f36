package app.fuelstation

import kotlin.coroutines.Continuation

/**
 * The launch form of [PaymentObserver]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun PaymentObserver(viewModel: PaymentViewModel, continuation: Continuation<*>?): PaymentObserver = PaymentObserver(viewModel)
