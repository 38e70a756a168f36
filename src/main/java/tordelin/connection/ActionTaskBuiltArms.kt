package tordelin.connection

import app.alerts.AppLifecycle
import app.c2p.ConnectionState2
import app.alerts.WindowStatus
import app.timer2.PreferredChargingTime
import app.c2p.ParkingManeuverActiveStatus
import app.p2c.FunctionRequestStatus
import app.heating.HeatingViewModel
import app.compose3.NavigatorBinding
import app.compose3.NavigatorViewModel
import app.emitter.OperationRequest
import app.emitter.AcAction
import app.p2c2.P2CController
import app.connection.ConnectionSession
import app.c2p.EngineState

/**
 * A single task type that runs one of many small actions, chosen by kind; target and argument are
 * cast to the types that kind expects, so a mismatched pair fails with ClassCastException when
 * invoked, not when built.
 */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any?, app.functions.Callback0 {
    /**
     * The kinds that callers build (0, 1, 7, 15, 18 and 26; 19 throws) as the full dispatcher runs them;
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
                // The simulated car (P2CController) answers the phone's function request after its
                // answer time: only a START request moves the function to starting up; any request
                // records the phone's key as present.
                val controller = target as P2CController
                val state = controller.state
                val isStart = argument as FunctionRequestStatus == FunctionRequestStatus.START
                controller.send(
                    state.copy(
                        functionStatus = if (isStart) EngineState.STARTING_UP else state.functionStatus,
                        keyStatus = ConnectionState2.PRESENT,
                    )
                )
                // The maneuver state is read after the first send, then replaced with the maneuver
                // that the demo mode stands for (ordinals: 0 none, 1 and 3 parking in, 2 and 4
                // parking out).
                val touchState = controller.touchState
                val maneuver = when (controller.debugConfig.demoModeWithoutCarCommunication.ordinal) {
                    0 -> ParkingManeuverActiveStatus.INIT
                    1, 3 -> ParkingManeuverActiveStatus.PARKIN
                    2, 4 -> ParkingManeuverActiveStatus.PARKOUT
                    else -> throw NoWhenBranchMatchedException()
                }
                controller.send(touchState.copy(parkingManeuverActiveStatus = maneuver))
            }
            18 -> {
                // The wrapped block runs with the view model's current navigator binding.
                @Suppress("UNCHECKED_CAST")
                (target as NavigatorViewModel).runWithBinding(argument as Function1<NavigatorBinding, Any?>)
            }
            // Kind 19 (app.heating.SyncCoroutine's heating result) is left out: its state (heating.HeatingState) and
            // helpers exist nowhere and HeatingViewModel's lambdas are open; SyncCoroutine is not built.
            19 -> throw IllegalStateException("arm 19 left out")
            26 -> {
                val chargingTime = argument as PreferredChargingTime
                (target as (Long?) -> Unit).invoke(chargingTime.id)
            }
            else -> throw IllegalStateException("ActionTask kind $kind is built nowhere")
        }
        return Unit
    }
}
