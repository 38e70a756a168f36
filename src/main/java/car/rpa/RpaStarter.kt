package car.rpa

import androidx.fragment.app.G_2
import callbacks.SessionCallback
import car.session.SessionDelegate
import connection.VehicleConnection
import context.ScopeContext
import core.ChildSupervisor
import core.ContextName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import core.ScopeLog
import errors.ScopeErrorHandler
import flow.EachStream
import flow.Flows
import kotlinx.coroutines.flow.MutableStateFlow
import flow.SharingStarts
import logging.LogForwarder
import logging.RpaLog
import outcome.Failure
import outcome.Outcome
import outcome.Success
import proxy.ActiveSession
import car.rpa.api.RPAStatus
import proxy.InactiveStatus
import car.rpa.api.RPASession
import proxy.ProxyStatus
import rpa.RPAConfiguration
import proxy.RpaDebugConfig
import proxy.SessionAlreadyRunning
import screen.ScreenController
import screen.ScreenListener
import session.ConnectionLogMessage
import session.ProxySession
import session.RemoteConfig
import session.Session
import session.SessionLogMessage
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.Logging
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.isConnectAllowed
import technology.veltenor.cat.genx.vin
import app.viewmodel6.RpaFragment
import app.viewmodel6.SessionHolder
import util.ContextOps
import util.Logs
import util.ScopeCancel
import java.lang.ref.WeakReference

class RpaStarter(
    val vehicle: Vehicle,
    val configuration: RPAConfiguration,
    connectionIssueDescriptionFactory: SessionDelegate?,
    val rpaLogging: RpaLogging,
    val genXLogConfig: Logging.Config,
    val onCloseCallback: WeakReference<() -> Unit>,
    parent: Job?,
    ioDispatcher: CoroutineDispatcher
) : RPASession, CoroutineScope {
    /**
     * Non-null once startSession has succeeded; startSession returns it directly instead of
     * building a second session.
     */
    var session: G_2? = null

    /**
     * Child of the given parent job, so cancelling the parent also cancels every coroutine started
     * in this scope, including the session.
     */
    val supervisorJob: ChildSupervisor = ChildSupervisor(parent)

    /**
     * The error handler is installed so a failure in one child coroutine is reported here rather
     * than cancelling the whole scope.
     */
    override val coroutineContext: ScopeContext =
        ContextOps.combine(supervisorJob, ContextName("RPAStarter"))
            .plus(ioDispatcher)
            .plus(ScopeErrorHandler(this))

    /**
     * Holds the running ProxySession, or null when none is active; resetSession cancels whatever
     * this holds before clearing it.
     */
    val sessionState = MutableStateFlow<Session?>(null)

    init {
        val sessionActive = Flows.transformLatest(sessionState, SessionActiveTransform(3, null, 0))
        // The resulting state flow is not kept in a field, so only the coroutine it starts in this
        // scope uses it.
        Flows.stateIn(sessionActive, this, SharingStarts.DEFAULT, false)
    }

    val disabledReasonState = MutableStateFlow<RPAStatus?>(null)

    /** The plugin's name for [disabledReasonState]. */
    val rpaStatus get() = disabledReasonState

    /**
     * Starts as InactiveStatus until car2PhoneMode, connectionState and disabledReasonState have
     * each emitted at least once.
     */
    val status = Flows.stateIn(
        Flows.combine(
            vehicle.car2PhoneMode,
            vehicle.connectionState,
            disabledReasonState,
            StatusCombiner(this, null)
        ),
        this,
        SharingStarts.DEFAULT,
        InactiveStatus
    )

    init {
        val vehicleErrors = vehicle.vehicleErrors
        // Collection runs for the lifetime of this scope and stops when supervisorJob is
        // cancelled.
        Flows.launchIn(EachStream(vehicleErrors, VehicleErrorCollector(this, null), 4), this)
    }

    /**
     * Also called when no session exists; then only the field and the state value are cleared and
     * logging is left as it is.
     */
    fun resetSession() {
        session = null
        sessionState.value?.also { sessionState ->
            ScopeCancel.cancel(sessionState)
            RpaLog.logging = null
            val config = Logging.config
            // Keeps the existing onLog callback and passes false for the three flags, undoing the
            // genXLogConfig set in startSession.
            Logging.config = config.copy(false, config.onLog, false, false)
        }
        sessionState.value = null
    }

    /**
     * Safe to call more than once: after the first call sessionState is null, so stop() is skipped
     * and resetSession only clears fields.
     */
    override fun close() {
        Logs.debug(this) { "Close proxy component" }
        Logs.debug(this) { "Close proxy component" }
        // Assumes the stored session is a ProxySession, which is the only type startSession ever
        // puts there.
        sessionState.value?.also { (it as ProxySession).stop() }

        resetSession()
        ScopeLog.info(this, "close()")
        // The callback is weakly held, so nothing is invoked if its owner has already been
        // collected.
        onCloseCallback.get()?.invoke()
    }

    fun startSession(onFinish: () -> Unit): Outcome {
        Logs.debug(this) { "Start Proxy Communication" }
        // Returns the existing fragment rather than starting a second session while one is still
        // held.
        session?.also { return Success(it) }

        resetSession()

        val remoteConfig = RemoteConfig(
            configuration.customScreenCreator,
            RpaDebugConfig(
                showTouchPositionGrid = configuration.showTouchPositionGrid,
                disableSplitScreenCheck = configuration.disableSplitScreenCheck
            ),
            null
        )
        val session = ProxySession(vehicle, remoteConfig, this.supervisorJob)

        // Logging sinks are installed before the session is attached so messages from attaching
        // are captured; resetSession removes them again.
        RpaLog.logging = rpaLogging
        Logging.config = genXLogConfig

        // Runs close() before onFinish, so by the time the caller is told the session has
        // finished, this starter is already reset.
        val onSessionFinished = {
            close()
            onFinish()
        }

        // Locks on the new local session object, which no other thread can hold yet; the running
        // check and attach happen inside this block.
        val result: Outcome = synchronized(session) {
            // At most one proxy session may run at a time; a second start yields
            // Failure(SessionAlreadyRunning) and attaches nothing.
            if (ActiveSession.isRunning()) {
                Logs.warn(session, SessionLogMessage(session, 0))
                Failure(SessionAlreadyRunning)
            } else {
                val registry = session.createRegistry(remoteConfig, vehicle, LogForwarder(session.logger))
                val vin = vehicle.vin
                val connection = VehicleConnection(vin, registry)
                Logs.trace(connection, ConnectionLogMessage(connection, 0))
                session.attach(connection)
                val fragment = RpaFragment()
                fragment.sessionHolder = SessionHolder(session)
                val callback = SessionCallback(29, session, onSessionFinished)
                val controller = registry.controller as ScreenController
                controller.listener = ScreenListener(callback, fragment)
                controller.show(fragment)
                Success(fragment)
            }
        }

        // The Success value is the fragment created above; it is stored as session so a repeat
        // call returns that same fragment.
        this.session = if (result is Success) {
            result.value as G_2
        } else if (result is Failure) {
            Logs.error(result) { "Could not start communication" }
            null
        } else {
            throw NoWhenBranchMatchedException()
        }

        return result
    }

    companion object {
        @JvmStatic
        fun createStatusString(
            car2PhoneMode: Car2PhoneMode,
            connectionState: ConnectionState,
            disableReason: RPAStatus?,
            retVal: ProxyStatus
        ): String {
            // Only builds a log line; nothing here changes any state.
            val isConnectAllowed = connectionState.isConnectAllowed
            return "createStatus():" +
                    "car2PhoneMode = $car2PhoneMode," +
                    "connectionState = $connectionState," +
                    "disabledReasonStatus = $disableReason," +
                    "isConnectAllowed = $isConnectAllowed => " +
                    "status = $retVal"
        }
    }
}
