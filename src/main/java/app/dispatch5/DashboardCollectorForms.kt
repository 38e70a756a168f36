package app.dispatch5

import kotlin.coroutines.Continuation

/**
 * The launch form of [EnrollmentStatusCollector]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun EnrollmentStatusCollector(viewModel: DashboardViewModel, continuation: Continuation<*>?): EnrollmentStatusCollector = EnrollmentStatusCollector(viewModel)

/**
 * The launch form of [CardDataCollector]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun CardDataCollector(viewModel: DashboardViewModel, continuation: Continuation<*>?): CardDataCollector = CardDataCollector(viewModel)

/**
 * The launch form of [DeleteCardAction]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun DeleteCardAction(viewModel: DashboardViewModel, cardId: String, continuation: Continuation<*>?): DeleteCardAction = DeleteCardAction(viewModel, cardId)
