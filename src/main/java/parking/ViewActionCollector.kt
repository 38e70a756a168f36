package parking

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState
import java.time.OffsetDateTime
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * The parking payment screen's collector of a request's results, by [kind]: 3 = the update of the
 * running session (SubmitStopTimeJob): while it runs the screen shows the processing state, an error
 * shows its message, and a done update loads the session again (the session store's refresh) and goes back to
 * the session's screen (assumed: the screen the payment was restarted from, as onBack).
 */
class ViewActionCollector(
    private val viewModel: ParkingPaymentViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> onUpdateResult(value)
            else -> throw IllegalArgumentException("ViewActionCollector kind $kind")
        }
    }

    private suspend fun onUpdateResult(value: Any?) {
        val state = viewModel.state
        when (value) {
            Loading -> viewModel.setState(state.copy(isProcessing = true))
            is ErrorResult -> viewModel.setState(state.copy(isProcessing = false, error = value.toErrorState(viewModel.analytics)))
            is SuccessResult<*> -> {
                viewModel.setState(state.copy(isProcessing = false, error = null))
                // The session loaded again (its step keeps it in the session store the car park's card reads), so
                // the card shows it running instead of the payment; the load from the Koin container that built
                // this view model (its constructor takes no more: Koin's viewModelOf builds up to 22 parameters)
                app.collect.FlowUtils.firstSettled(FlowHelper.asFlow(org.koin.core.context.GlobalContext.get().get<app.parking2.ScopedLaunchAction>().invoke()))
                viewModel.onBack()
            }
            else -> Unit
        }
    }
}

/** The parking location the running session is updated for (assumed: its zone code). */
val ParkingState.id: String get() = zoneCode

/** The licence plate the session is paid for. */
val ParkingState.licensePlate: String get() = plateNumber

/**
 * When the paid parking ends: the set end time, else now plus the duration the driver picked
 * (none picked: now).
 */
val ParkingPaymentViewModel.stopTime: OffsetDateTime
    get() = dateTime ?: OffsetDateTime.now().plus(state.selectedDuration?.toJavaDuration() ?: java.time.Duration.ZERO)

/** A use case's result (one value, or a flow of them) collected as a flow. */
internal suspend fun Any.collect(collector: FlowCollector<Any?>) = FlowHelper.asFlow(this).collect(collector)
