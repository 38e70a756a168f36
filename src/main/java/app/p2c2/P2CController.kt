/*
 * Holds the latest sent high-priority and maneuver states, plus the diagnosis and parking-out
 * flags that MessageHandlerTask reads and updates, and routes all work to the dispatcher. schedule
 * runs a task at once when no delay is given and after the delay otherwise; connect, disconnect
 * and the raw send all go through it with no delay.
 */
package app.p2c2

import app.c2p.FunctionAvailabilityStatus
import app.c2p.HighPrioMessage
import app.c2p.ManeuverStateMessage
import connection2.CarStateListener
import connection2.P2cCommunicating
import debug.DebugConnectionConfig
import debug.DebugConnectionState
import app.defaults.TimeoutDefaults
import app.p2c.StatusMessage
import app.ui9.TordeLinSupport
import app.vehicle.events.CoroutineDispatcher
import app.vehicle.events.Logger2
import kotlin.time.Duration

class P2CController(val c2pListening: CarStateListener, val dispatcher: CoroutineDispatcher, val logger: Logger2, val debugConfig: DebugConnectionConfig) : P2cCommunicating {

    // falls back to the default when the debug config sets no maximum stay
    val timeout: Duration = debugConfig.maxStay ?: TimeoutDefaults.DEFAULT_TIMEOUT

    /**
     * Set and cleared by the touch-diagnosis handling in MessageHandlerTask; both are reset
     * together when a check is required.
     */
    var diagnosisPending: Boolean = false
    var diagnosisRunning: Boolean = false
    var parkingOutHandled = false

    /**
     * Last messages passed to send; handlers copy them to build the next state, so they must be
     * replaced before dispatch.
     */
    var state: HighPrioMessage = HighPrioMessage()
    var touchState: ManeuverStateMessage = ManeuverStateMessage()

    override fun send(payload: ByteArray, value: Long, flags: Byte) = schedule(null, BraveLinState(value, this, payload, 0))

    fun schedule(maxStay: Duration?, task: () -> Unit) {
        if (maxStay != null)
            dispatcher.dispatchDelayed(maxStay, task)
        else
            dispatcher.dispatchNow(task)
    }

    fun send(message: StatusMessage): Unit {
        // Storing first means a task run after this one already builds on the new state; other
        // message types are dispatched without being stored.
        when(message){
            is HighPrioMessage -> state = message
            is ManeuverStateMessage -> touchState = message
        }
        TordeLinSupport.verboseLog(logger, "send($message)")
        dispatcher.dispatch(CarStatus(this, message, null))
    }

    override fun connect(): Unit = schedule(null, EventData(this, 5))
    override fun disconnect(): Unit = schedule(null, EventData(this, 0))

    companion object {
        // maps the debug states by their declaration order
        @JvmStatic
        fun toParkingState(state: DebugConnectionState): FunctionAvailabilityStatus = when (state.ordinal) {
            // Ordinals above 4 reach the else branch and throw, so a new debug state needs its own
            // branch here.
            0 -> FunctionAvailabilityStatus.NOT_AVAILABLE
            1, 3 -> FunctionAvailabilityStatus.PARKING_IN
            2, 4 -> FunctionAvailabilityStatus.PARKING_OUT
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
