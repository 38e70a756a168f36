/*
 * Owns a car's connection and the session published through the shared SessionHolder. initialize
 * builds a VehicleConnection, closes the one it replaces, and wires one ConnectionFacade into
 * every role of a new OfflineEventDao, which it returns without publishing a session. The private
 * state property reads and writes SessionHolder.sessionState, so attach, setCallback, close and
 * stop all act on the globally held session.
 */
package norrevik

import app.connection.ConnectionFacade
import app.ui9.closeQuietly
import app.ui9.infoLog
import app.ui9.logDebug
import app.ui9.logError
import app.lifecycle.CloseableCoroutineScope as ConnectionEnvironment
import app.vehicle.events.Logger2
import app.vehicle.events.VehicleConnection
import connection2.CarStateListener
import dao.OfflineEventDao
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import debug.DebugConnectionConfig
import app.events.EventChannel
import app.session.VehicleConfig
import rpa.SessionHolder
import session.SessionState
import technology.veltenor.cat.genx.Vehicle

class NorreVik(
    private val vehicle: Vehicle,
    @JvmField val config: NorreVikConfiguration?,
    supervisorJob: Job
) : NorreVikApi, CoroutineScope {

    /**
     * Work runs on Dispatchers.Default under a SupervisorJob that is a child of supervisorJob;
     * cancelling that job cancels this scope, but one failed child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext =
        (Dispatchers.Default + SupervisorJob(supervisorJob) + CoroutineName("NorreVik"))

    /**
     * Holds the connection from the latest initialize; it is replaced by the next initialize and
     * cleared when state is set to null.
     */
    private var activeSession: VehicleConnection? = null

    /**
     * The config and vehicle parameters shadow the constructor properties of the same names; only
     * the parameters are used here.
     */
    fun initialize(
        config: NorreVikConfiguration,
        vehicle: Vehicle,
        environment: ConnectionEnvironment
    ): OfflineEventDao {

        val vc = VehicleConnection(vehicle, environment)

        // Closing other session if is open
        activeSession?.closeQuietly()

        activeSession = vc
        // internal connection/sender

        val evctrl = EventChannel(environment)

        val debugConfig = config.debugConfig

        val debugConnectionConfig = DebugConnectionConfig(
            demoModeWithoutCarCommunication = debugConfig.demoModeWithoutP2CCommunication,
            givGoHighPrioInterval = debugConfig.customHighPrioInterval,
            shouldBlockSending = debugConfig.shouldBlockSendingDuringFullSendWindow
        )

        val vehicleConfig = VehicleConfig(active = 2, defaultValue = 0.5)
        val connection = OfflineEventDao()

        // The same facade fills all four DAO roles and, through secondary, becomes the car
        // connection's listener.
        ConnectionFacade(vc, evctrl, vehicleConfig, debugConnectionConfig).apply {
            connection.primary = this
            infoLog(Logger2,
                "init() $debugConnectionConfig")
            connection.secondary = this
            connection.tertiary = this
            connection.quaternary = this
            vc.listener = connection.secondary as CarStateListener
        }

        return connection
    }

    /** Makes [session] this car's running session, published through [SessionHolder]. */
    fun attach(session: SessionState) {
        state = session
    }

    /**
     * Sets the running session; null (the session has finished) closes the car connection and
     * frees the slot, so that a new session can start.
     */
    fun setCallback(session: SessionState?) {
        state = session
    }

    override fun close() {
        logDebug { "Vehicle: close()" }
        // stop must run before state is cleared, because it finds the facade through the current
        // session.
        stop()
        state = null
    }

    /**
     * Reads the facade synchronously, then stops it in a coroutine on the facade's own scope, so
     * this returns before the facade has stopped; with no session it does nothing.
     */
    @Synchronized
    fun stop() {
        logError { "Stopping" }
        state?.offlineEventDao?.let { offlineEventDao ->
            val connectionFacade = offlineEventDao.primary as ConnectionFacade
            connectionFacade.scope.launch {
                connectionFacade.stop()
            }
        }
    }

    /**
     * There is no backing field: every read and write goes to SessionHolder.sessionState, so a
     * session set elsewhere is seen here too.
     */
    private var state: SessionState?
        get() {
            val state = SessionHolder.sessionState.value
            return state
        }
        set(sessionHolderState: SessionState?) {
            logDebug { "SessionHolder.state = $sessionHolderState" }

            if (sessionHolderState == null) {
                activeSession?.closeQuietly()
                activeSession?.closeQuietly()
                activeSession = null
            }

            SessionHolder.sessionState.update {
                sessionHolderState
            }
        }
}
