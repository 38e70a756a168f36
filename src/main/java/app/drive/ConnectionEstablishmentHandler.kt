/*
 * Tracks whether the connection sub-state machine is connecting or connected, and pushes each
 * change into the shared state store through a PairHolder. Only onStateChanged has logic. It
 * compares the incoming sub-state with the cached connectionState and dispatches only when the
 * value differs, so repeated notifications of the same state cause no writes. The scenario,
 * gesture and motion callbacks are empty.
 */
package app.drive

import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.state3.ConnectedState
import app.state3.ConnectingState
import app.state3.ConnectionInitialState
import statemachine2.SubStateBase
import connection.ConnectionState2
import app.events.EventChannel
import scenario.ScenarioStateBase
import states.VehicleState
import app.sensors.SensorState
import maneuver.EventType
import app.parking.ParkingState
import kotlin.reflect.KClass

class ConnectionEstablishmentHandler(
    dependencies: EventChannel,
) : Controller(dependencies), ParkingStateListener {

    override val category: ParkingState = ParkingState.CONNECTION_ESTABLISHMENT
    override val eventTypes: Set<KClass<out StateInfo>> = setOf(ConnectionInitialState::class)
    override val activationEvents: Set<EventType> = emptySet()

    init {
        val pauseReason: PauseReason = PauseReason.NONE
    }

    private val dispatcher = PairHolder(dependencies.stateStore)

    override val controller: ParkingStateListener = this
    /**
     * Starts as CONNECTING, so an initial ConnectingState dispatches nothing. Only a
     * ConnectedState, or a later return to connecting, produces a write.
     */
    private var connectionState: ConnectionState2 = ConnectionState2.CONNECTING

    override fun onStateChanged(newState: SubStateBase) {
        if (newState is ConnectingState) {
            if (connectionState!=ConnectionState2.CONNECTING) {
                connectionState = ConnectionState2.CONNECTING
                // The lambda reads the connectionState field when it runs, not a copy taken at
                // this point.
                dispatcher.dispatch {
                    it.connectionState = connectionState

                }
            }
        } else if (newState is ConnectedState) {
            // Any sub-state other than connecting or connected is ignored and leaves the cached
            // value unchanged.
            if (connectionState!=ConnectionState2.CONNECTED) {
                connectionState = ConnectionState2.CONNECTED
                dispatcher.dispatch {
                    it.connectionState = connectionState
                }
            }
        }
    }

    override fun onTransition(newState: ScenarioStateBase) {
    }

    override fun onGesture(newState: VehicleState) {
    }

    override fun onMotion(newState: SensorState) {
    }
}
