package parking

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.formatCurrency
import app.ui10.toErrorState
import evraNex.EvraNexPrice
import java.time.OffsetDateTime
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * The parking payment screen's collector of a request's results, by [kind]: 1 = the price of the duration picked
 * (StartParkingUseCase): while it is asked the total shows loading, an error shows its message, the price shows its
 * amount, total and breakdown, its stop time (the hour started, as priced) is the one the session is started until
 * and a place that asks for a note warns of it; 3 = the update of the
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
            1 -> onPriceResult(value)
            3 -> onUpdateResult(value)
            else -> throw IllegalArgumentException("ViewActionCollector kind $kind")
        }
    }

    private fun onPriceResult(value: Any?) {
        val state = viewModel.state
        when (value) {
            Loading -> viewModel.setState(state.copy(isCalculatingPrice = true))
            is ErrorResult -> viewModel.setState(state.copy(isCalculatingPrice = false, error = value.toErrorState(viewModel.analytics)))
            is SuccessResult<*> -> {
                val price = value.value as EvraNexPrice
                viewModel.dateTime = price.stopTime
                viewModel.setState(state.copy(isCalculatingPrice = false, priceText = price.price.formatCurrency(2),
                    totalPriceText = (price.breakdown?.total ?: price.price).formatCurrency(2), priceBreakdown = price.breakdown,
                    showNoteRequiredWarning = price.noteRequired == true, error = null))
            }
            else -> Unit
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
