package app.dispatch5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch form of [EnrollmentStatusCollector]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun EnrollmentStatusCollector(viewModel: DashboardViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { EnrollmentStatusCollector(viewModel)(this) }

/**
 * The launch form of [CardDataCollector]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun CardDataCollector(viewModel: DashboardViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { CardDataCollector(viewModel)(this) }

/**
 * The launch form of [DeleteCardAction]: callers build the job as the suspend block they launch, with the
 * lambda's continuation slot as a trailing null; the block runs the job, which takes no continuation.
 */
fun DeleteCardAction(viewModel: DashboardViewModel, cardId: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DeleteCardAction(viewModel, cardId)(this) }
