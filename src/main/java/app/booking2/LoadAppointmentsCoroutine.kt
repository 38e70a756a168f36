package app.booking2

import app.collect.ChainedFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Observes the selected service and passes its results to the view model.
class LoadAppointmentsCoroutine(
    private val viewModel: BookingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the screen's actions launch it in: the continuation slot is always null there. */
    constructor(viewModel: BookingViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The service id is read once, so a later change to state.serviceId does not switch the
     * observed flow. collect suspends for as long as the flow keeps emitting.
     */
    suspend fun run() {
        val flow = viewModel.serviceRepository.observeService(
            viewModel.state.serviceId
        )
        ChainedFlow(flow, ClearErrorEffect(viewModel)).collect(EventCollector(viewModel, 7))
    }
}
