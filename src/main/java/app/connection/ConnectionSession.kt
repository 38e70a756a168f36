package app.connection

import app.alerts.AppStatus
import app.alerts.EventVisitor
import app.capture.PairHolder
import app.parking.ActionFactory
import app.state3.ConnectionFeature
import app.ui3.FileResponseConverter
import app.ui5.GridDialogFragment
import app.events.EventChannel
import obstacles.ObstacleGrid
import statemachine.StateMachine
import statemachine2.DataEventTwo
import timing.SessionTimer

/**
 * Mutable state of a connection session, shared across the components participating in it.
 *
 * Holds the state machine and the connection gateway.
 */
class ConnectionSession(
    val dependencies: EventChannel,
    eventBus: ConnectionFeature,
    val gateway: PairHolder,
) {
    val eventBus: StateMachine = eventBus

    /** Main listener, attached by [ConnectionFacade.createComponents]. */
    var listener: EventVisitor? = null
    /** Last known connection state. */
    var currentStatus: AppStatus? = null
    var timer: SessionTimer? = null
    /** Obstacle grid for the last surface size; reused while the size stays the same. */
    var hitTestCache: ObstacleGrid? = null
    /**
     * Gates multi-touch dispatch so that the same gesture is not reported repeatedly while the
     * fingers remain on the surface.
     */
    var multiTouchActive = false
    var navigator: GridDialogFragment? = null
    var onFinish: (() -> Unit)? = null

    /**
     * Built with this session when the session is created; it is not read anywhere else in this
     * class.
     */
    private val reconnectAction = FileResponseConverter(status = this, 19)

    /** Passes [status] to the state machine as a [DataEventTwo]. */
    fun postStatus(status: Any) {
        // Statuses are wrapped as DataEventTwo, which keeps them apart from the DataEventOne
        // connection data sent at setup.
        val event = DataEventTwo(status)
        eventBus.handleInput(event)
    }

    /** Posts a task for this session to the dependencies' queue. */
    @Synchronized
    fun scheduleReset() {
        dependencies.queue.post(ActionFactory(this, 29))
    }
}
