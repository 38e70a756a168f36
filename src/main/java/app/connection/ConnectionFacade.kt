package app.connection

import app.alerts.EventSink
import app.alerts.WindowStatus
import app.capture.PairHolder
import app.parking.ActionFactory
import app.state3.ConnectionFeature
import app.ui3.DelegateHolder
import app.ui5.GridDialogFragment
import connection2.CarStateListener
import app.c2p.ConnectionState2
import connection2.P2cCommunicating
import debug.DebugConnectionConfig
import app.events.EventChannel
import app.session.VehicleConfig
import tordelin.connection.ConnectionManager
import statemachine2.DataEventOne
import tasks.SessionTask
import kotlinx.coroutines.CoroutineScope
import app.alerts.AppLifecycle
import app.status.AppStatus
import tordelin.connection.ActionTask

/**
 * Facade that forwards [CarStateListener] events to the current [ConnectionManager].
 */
class ConnectionFacade(
    callbacks: P2cCommunicating,
    dependencies: EventChannel,
    settings: VehicleConfig,
    listener: DebugConnectionConfig,
) : CarStateListener {

    private val callbacks: P2cCommunicating = callbacks
    private val dependencies: EventChannel = dependencies
    private val settings: VehicleConfig = settings
    private val listener: DebugConnectionConfig = listener
    var attemptArgs: StartArguments? = null

    private var session: ConnectionSession

    private var manager: ConnectionManager

    /**
     * The state machine returned here is not stored; the session keeps its own reference to it.
     */
    init {
        val (machine, createdSession, createdManager) = createComponents()
        session = createdSession
        manager = createdManager
    }

    private fun createComponents(): Triple<ConnectionFeature, ConnectionSession, ConnectionManager> {
        val machine = ConnectionFeature()
        val deps = dependencies
        val config = settings

        val delegate = DelegateHolder(deps, config)

        // A new DelegateHolder and PairHolder are made on every call, so a reconnect never shares
        // the gateway of the old session.
        val newSession = ConnectionSession(dependencies = deps, eventBus = machine, gateway = PairHolder(delegate, deps))

        val newManager = ConnectionManager(callbacks, deps, listener, ::onReconnect).also {
            // The session is wired into the manager before the seed events are posted, so those
            // events pass through a fully connected session.
            it.session = newSession
            it.state.listener = newSession
            // Seed the state machine with the manager's connection data.
            machine.handleInput(DataEventOne(it.state.connectionData))
            // The version info follows the connection data, keeping the order the state machine
            // sees when it is seeded.
            newSession.postStatus(it.state.piloPaVersionInfo)

            newSession.listener = it.statusListener

            // The session was just constructed, so currentStatus is still null at this point and
            // this branch is skipped.
            val currentStatus = newSession.currentStatus
            if (currentStatus !== null)
                currentStatus.attachListener(it.statusListener)
        }

        return Triple(machine, newSession, newManager)
    }

    /** Replaces the session and manager with freshly created ones. */
    private fun onReconnect() {
        val (_, newSession, newManager) = createComponents()
        session = newSession
        manager = newManager
    }

    /** Forwards the error event into the connection lifecycle. */
    override fun onCarConnectionError(connectionErrorStatus: EventSink, connectionErrorDescription: String) { manager.onCarConnectionError(connectionErrorStatus, connectionErrorDescription) }

    /** Forwards the status change into the connection lifecycle. */
    override fun onWindowStatusChanged(status: WindowStatus) { manager.onWindowStatusChanged(status) }

    /** Forwards the new connection state into the connection lifecycle. */
    override fun onCarConnectionStateChanged(state: ConnectionState2) { manager.onCarConnectionStateChanged(state) }

    /** Forwards the poll interval to the connection manager. */
    override fun onAdvertisementReceived(i: Int) { manager.onAdvertisementReceived(i) }

    /**
     * Hands [navigator] and a finish callback to the session, then schedules the manager's task.
     */
    fun shutdown(navigator: GridDialogFragment) {
        // Posting under the session lock orders this task with scheduleReset on the same queue.
        synchronized(session) {
            session.dependencies.queue.post(SessionTask(session, navigator, FacadeCallback(this, 1), 7))
        }
        // Uses the manager as it is when shutdown is called; a reconnect that happens afterwards
        // does not retarget this task.
        manager.dependencies.queue.post(ActionFactory(manager, 18))
    }

    /** The connection's environment (the session's scope), where the facade's own work runs. */
    val scope: CoroutineScope get() = dependencies.queue.scope

    /**
     * Ends the car connection as the user's stop does: on the connection's queue, the current
     * manager's state sends the stop function and then closes the link.
     */
    fun stop() {
        val current = manager
        current.dependencies.queue.post { current.state.sendStopFunction() }
    }

    /**
     * Passes the app's [status] to the running session as its lifecycle (ActionTask kind 7), on the
     * session's queue; the session's status listener hears of it only when the lifecycle changes.
     */
    fun postAppStatus(status: AppStatus) {
        val current = session
        val lifecycle = when (status) {
            AppStatus.IN_BACKGROUND -> AppLifecycle.BACKGROUND
            AppStatus.IN_FOREGROUND -> AppLifecycle.RUNNING
            AppStatus.NOT_ACTIVE -> AppLifecycle.RESIGNING
            AppStatus.TERMINATED -> AppLifecycle.TERMINATING
        }
        current.dependencies.queue.post(ActionTask(7, current, lifecycle))
    }

    /**
     * Hands a touch on the park-assist screen to the session (MultiTouchTask, on the session's
     * queue): [pointerCount] pointers down, [pointerUp] when a pointer was lifted or the gesture
     * ended, at ([x], [y]) on a surface of [surfaceWidth] x [surfaceHeight] pixels.
     */
    fun dispatchTouch(pointerCount: Int, pointerUp: Boolean, surfaceWidth: Float, surfaceHeight: Float, x: Float, y: Float) {
        val current = session
        current.dependencies.queue.post(
            MultiTouchTask(current, pointerCount.toShort(), pointerUp, surfaceWidth, surfaceHeight, x, y)
        )
    }

    /** Relays a binary payload to the connection manager. */
    override fun onMessageReceived(payload: ByteArray, messageId: Long, channel: Byte) { manager.onMessageReceived(payload, messageId, channel) }
}
