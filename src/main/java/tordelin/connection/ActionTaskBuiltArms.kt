package tordelin.connection

import app.alerts.AppLifecycle
import app.c2p.ConnectionState2
import app.alerts.WindowStatus
import app.timer2.PreferredChargingTime
import commands.EngineCommand
import heating.HeatingState
import app.heating.HeatingViewModel
import helpers.climatePlansMessage
import helpers.withAuxiliaryHeatingResult
import app.compose3.NavigatorBinding
import app.compose3.NavigatorViewModel
import app.emitter.OperationRequest
import app.emitter.AcAction
import app.p2c2.P2CController
import app.connection.ConnectionSession
import app.c2p.EngineState
import vehiclestatus.KeyState
import vehiclestatus.ParkingDirection

/**
 * A single task type that runs one of many small actions, chosen by kind; target and argument are
 * cast to the types that kind expects, so a mismatched pair fails with ClassCastException when
 * invoked, not when built.
 */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    /**
     * The kinds that callers build (0, 1, 7, 15, 18, 19 and 26) as the full dispatcher runs them;
     * each returns Unit, and any other kind throws.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            // Runs the connection state change against whatever state object the manager holds at
            // execution time, not at posting time.
            0 -> (target as ConnectionManager).state.onCarConnectionStateChanged(argument as ConnectionState2)
            1 -> (target as ConnectionManager).state.onWindowStatusChanged(argument as WindowStatus)
            // Does nothing when no app status exists, and notifies the listener only on an actual
            // lifecycle change, so repeated identical values cause no callbacks.
            7 -> {
                val status = (target as ConnectionSession).currentStatus
                if (status != null) {
                    val lifecycle = argument as AppLifecycle
                    if (status.lifecycle != lifecycle) {
                        status.lifecycle = lifecycle
                        status.listener?.lifecycleDidChange(status)
                    }
                }
            }
            15 -> {
                val controller = target as P2CController
                val state = controller.vehicleStatus
                // Only a START command marks the engine as starting up; any other command keeps
                // the current engine state but still records the key in range.
                val isStart = argument as EngineCommand == EngineCommand.START
                controller.update(
                    state.copy(
                        engineState = if (isStart) EngineState.STARTING_UP else state.engineState,
                        keyState = KeyState.KEY_IN_RANGE,
                        isStartRequested = isStart
                    )
                )
                // The notification state is read after the first update, then replaced with the
                // direction derived from the selector mode.
                val notificationState = controller.notificationState
                // Selector mode ordinals: 0 initial, 1 and 3 parking in, 2 and 4 parking out
                val direction = when (controller.selector.mode.ordinal) {
                    0 -> ParkingDirection.INIT
                    1 -> ParkingDirection.PARKING_IN
                    2 -> ParkingDirection.PARKING_OUT
                    3 -> ParkingDirection.PARKING_IN
                    4 -> ParkingDirection.PARKING_OUT
                    else -> throw NoWhenBranchMatchedException()
                }
                controller.update(notificationState.copy(parkingDirection = direction))
            }
            18 -> {
                // The wrapped block runs with the view model's current navigator binding.
                @Suppress("UNCHECKED_CAST")
                (target as NavigatorViewModel).runWithBinding(argument as Function1<NavigatorBinding, Any?>)
            }
            19 -> {
                val request = argument as OperationRequest
                val viewModel = target as HeatingViewModel
                // Climate plan requests get their own snackbar; every other operation is treated
                // as an auxiliary heating result, with a flag telling whether it was a stop
                // request.
                val newState = if (request.operation == AcAction.SetClimatePlans) {
                    (viewModel.state as HeatingState).copy(
                        snackbarMessage = climatePlansMessage(viewModel.stringResource)
                    )
                } else {
                    withAuxiliaryHeatingResult(
                        viewModel.state as HeatingState,
                        viewModel.stringResource,
                        request.operation == AcAction.StopBelroZo
                    )
                }
                viewModel.updateViewState(newState)
            }
            26 -> {
                val chargingTime = argument as PreferredChargingTime
                (target as (Long?) -> Unit).invoke(chargingTime.id)
            }
            else -> throw IllegalStateException("ActionTask kind $kind is built nowhere")
        }
        return Unit
    }
}
