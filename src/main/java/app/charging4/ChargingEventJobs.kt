package app.charging4

import analytics.Event
import analytics2.ButtonClickEvent
import app.R
import app.action3.FlowHelper
import app.flow3.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The analytics event of a pressed button of the charging screen (the dispatcher's charging-event
 * case): a button click labelled with the button's title. Kinds follow the case's branches:
 * 0 start charging, 1 stop charging, 2 change the charge limit, 3 search for chargers.
 */
class TrackEventAction(private val viewModel: ChargingViewModel2, private val kind: Int) : () -> Event {
    override fun invoke(): Event {
        val titleRes = when (kind) {
            0 -> R.string.charging_button_start
            1 -> R.string.charging_button_stop
            2 -> R.string.charging_button_onboard_key
            // The search button's title is the one its state was built with.
            else -> viewModel.currentState().searchChargersButton?.titleRes
        }
        return ButtonClickEvent(if (titleRes != null) viewModel.stringResource.getString(titleRes) else "")
    }
}

/** Starts charging: runs the start-charging use case and shows its progress and outcome (StateEmitter kind 1). */
class StartChargingJob(private val viewModel: ChargingViewModel2) : suspend (CoroutineScope) -> Unit {
    // Built with a trailing completion argument, which is not needed here.
    constructor(viewModel: ChargingViewModel2, completion: Continuation<*>?) : this(viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (FlowHelper.resolve(viewModel.startChargingUseCase) as Flow<Result<*>>).collect(StateEmitter(viewModel, 1))
    }
}

/** Stops charging: runs the stop-charging use case and shows its progress and outcome (StateEmitter kind 2). */
class StopChargingJob(private val viewModel: ChargingViewModel2) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ChargingViewModel2, completion: Continuation<*>?) : this(viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (FlowHelper.resolve(viewModel.stopChargingUseCase) as Flow<Result<*>>).collect(StateEmitter(viewModel, 2))
    }
}

/** Saves the charge limit the gauge shows (as [TimerLoadCoroutine] does); nothing while the gauge can't be edited. */
class ChargeLimitJob(private val viewModel: ChargingViewModel2) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ChargingViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val gauge = viewModel.currentState().gaugeState as? EnabledState ?: return
        TimerLoadCoroutine(viewModel, gauge).run()
    }
}
