package app.fuelstation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch form of [PaymentObserver]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun PaymentObserver(viewModel: PaymentViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { PaymentObserver(viewModel).observe() }
