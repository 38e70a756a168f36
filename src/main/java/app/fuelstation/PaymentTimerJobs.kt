package app.fuelstation

import app.action3.FlowHelper
import app.fuel.FuelingState
import app.state5.BaseViewModel
import app.ui10.formatClock
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent
import session.SessionStateStore

/*
 * The jobs that PaymentViewModel2's start (LoadPaymentLambda) launches, as its Java builds them: `new X(viewModel,
 * completion)` in the view model's scope (the continuation slot is filled with null and not used). The left-out
 * ScreenStateObserver.kt holds another class of the same name (over MessagesDependencies).
 */

/**
 * The time left to start fueling: the session's countdown as the polling service keeps it (BillingProvider: the
 * stored duration's flow, in whole seconds) shown as a clock; expired once none is left.
 */
class ScreenStateObserver(
    private val viewModel: PaymentViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.configRepository).collect { durations ->
            (durations as Flow<Any?>).collect { left ->
                val duration = left as Duration
                val timer = viewModel as BaseViewModel<TimerState>
                timer.updateState(timer.state.copy(timer = formatClock(duration), timeIsExpired = duration == Duration.ZERO))
            }
        }
    }
}

/**
 * The session's state as the polling service reports it (the app's one [SessionStateStore]), each handed to
 * PayStatusLambda: a failure opens the summary error, the completed session its summary.
 */
class FuelStateCollector(
    private val viewModel: PaymentViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        KoinJavaComponent.get<SessionStateStore>(SessionStateStore::class.java).state.collect { state ->
            (PayStatusLambda(viewModel, null) as suspend (FuelingState) -> Any?).invoke(state)
        }
    }
}
