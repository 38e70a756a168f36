/*
 * Starts and ends a remote parking session for one vehicle and publishes its status as flows.
 * startSession returns the fragment already held if there is one; otherwise it resets, builds the
 * configuration and session, installs logging and, under a check of the global ActiveSession
 * state, sets up and attaches the connection, then wires a fragment and finish callback into the
 * screen controller. close stops the session, undoes logging and registration through
 * resetSession, and calls the weakly held close callback. Every coroutine runs in a scope under a
 * SupervisorJob that is a child of parent.
 */
package car.rpa

import androidx.fragment.app.Fragment as G_2
import tordelin.connection.ActionTask as SessionCallback
import car.session.SessionDelegate
import session.RpaSessionState as VehicleConnection
import kotlin.coroutines.CoroutineContext as ScopeContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import technology.veltenor.cat.lcclog.logInfo
import car.coroutines.CoroutineExceptionLogger as ScopeErrorHandler
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import app.lifecycle.CloseableCoroutineScope
import logging.RpaLog
import technology.cariad.cat.utility.result.Result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Result.Success
import rpa.SessionHolder as ActiveSession
import car.rpa.api.RPAStatus
import car.rpa.api.RPASessionStatus.Inactive as InactiveStatus
import car.rpa.api.RPASession
import car.rpa.api.RPASessionStatus as ProxyStatus
import rpa.RPAConfiguration
import rpa.DebugConfig as RpaDebugConfig
import car.rpa.api.SessionAlreadyRunning
import app.connection.ConnectionFacade as ScreenController
import app.connection.StartArguments as ScreenListener
import session.ConnectionLogMessage
import norrevik.NorreVik as ProxySession
import norrevik.NorreVikConfiguration as RemoteConfig
import norrevik.NorreVikApi as Session
import norrevik.NorreVikMessage as SessionLogMessage
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.Logging
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.isConnectAllowed
import technology.veltenor.cat.genx.vin
import app.ui5.GridDialogFragment as RpaFragment
import app.ui5.DisplayViewModel as SessionHolder
import app.capture.TaggedHolder
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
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
     * Fragment from the last successful start; while it is non-null, startSession returns it
     * instead of starting again.
     */
    var session: G_2? = null

    /**
     * As a SupervisorJob, one failing child does not cancel the others, and cancelling parent
     * cancels this scope.
     */
    val supervisorJob = SupervisorJob(parent)

    override val coroutineContext: ScopeContext =
        (supervisorJob + CoroutineName("RPAStarter"))
            .plus(ioDispatcher)
            .plus(ScopeErrorHandler(this))

    /**
     * resetSession cancels and clears whatever session this holds.
     */
    val sessionState = MutableStateFlow<Session?>(null)

    init {
        val sessionActive = sessionState.transformLatest(SessionActiveTransform(3, null, 0))
        // Shared eagerly in this scope, starting from false.
        sessionActive.stateIn(this, SharingStarted.Eagerly, false)
    }

    val disabledReasonState = MutableStateFlow<RPAStatus?>(null)

    /** The plugin's name for [disabledReasonState]. */
    val rpaStatus get() = disabledReasonState

    /**
     * Reduces the vehicle's car-to-phone mode, connection state and disabled reason to one status
     * through StatusCombiner. Collection starts at once and InactiveStatus is the value until all
     * three flows have emitted.
     */
    val status = (
        combine(
            vehicle.car2PhoneMode,
            vehicle.connectionState,
            disabledReasonState,
            StatusCombiner(this, null)
        )).stateIn(
        this,
        SharingStarted.Eagerly,
        InactiveStatus
    )

    init {
        val vehicleErrors = vehicle.vehicleErrors
        // Collects the vehicle's errors for as long as this scope lives.
        vehicleErrors.onEach(VehicleErrorCollector(this, null)).launchIn(this)
    }

    /**
     * Drops the stored fragment and cancels any held session. Logging is then switched off,
     * keeping only the minimum core log level, and ActiveSession.starter is cleared only when it
     * points at this instance, so a registration by another starter survives.
     */
    fun resetSession() {
        session = null
        sessionState.value?.also { sessionState ->
            sessionState.cancel()
            RpaLog.logging = null
            val config = Logging.config
            Logging.config = config.copy(false, config.minimumCoreGenXLogLevel, false, false)
        }
        sessionState.value = null
        ActiveSession.starter.compareAndSet(this, null)
    }

    /**
     * Stops a running proxy session before resetting. If the callback's owner has been collected,
     * no callback runs.
     */
    override fun close() {
        logDebug("RPAPlugin") { "Close proxy component" }
        logDebug("RPAPlugin") { "Close proxy component" }
        sessionState.value?.also { (it as ProxySession).stop() }

        resetSession()
        logInfo("RPAPlugin") { "close()" }
        onCloseCallback.get()?.invoke()
    }

    fun startSession(onFinish: () -> Unit): Result<G_2, Any> {
        logDebug("RPAPlugin") { "Start Proxy Communication" }
        session?.also { return Success(it) }

        // Clears any earlier session state and logging before building a new session.
        resetSession()

        val remoteConfig = RemoteConfig(
            configuration.customScreenCreator as TaggedHolder,
            RpaDebugConfig(
                showFuSiGrid = configuration.showTouchPositionGrid,
                disableSplitScreenCheck = configuration.disableSplitScreenCheck
            ),
            null
        )
        val session = ProxySession(vehicle, remoteConfig, this.supervisorJob)

        // Logging is installed before the session starts; resetSession switches it off again.
        RpaLog.logging = rpaLogging
        Logging.config = genXLogConfig

        // When the session finishes, it is closed first and the caller's onFinish runs after that.
        val onSessionFinished = {
            close()
            onFinish()
        }

        val result: Result<G_2, Any> = synchronized(session) {
            // When ActiveSession already holds a session, this logs a warning and returns
            // SessionAlreadyRunning without initializing the new session.
            if (ActiveSession.sessionState.value != null) {
                session.logWarn("RPAPlugin", null, SessionLogMessage(session, 0))
                Failure(SessionAlreadyRunning)
            } else {
                val registry = session.initialize(remoteConfig, vehicle, CloseableCoroutineScope(session.coroutineContext))
                val vin = vehicle.vin
                val connection = VehicleConnection(vin, registry)
                connection.logVerbose("RPAPlugin", null, ConnectionLogMessage(connection, 0))
                session.attach(connection)
                val fragment = RpaFragment()
                fragment.model = SessionHolder(session)
                val callback = SessionCallback(29, session, onSessionFinished)
                // The start arguments are set on the controller before shutdown receives the
                // fragment.
                val controller = registry.tertiary as ScreenController
                controller.attemptArgs = ScreenListener({ callback() }, fragment)
                controller.shutdown(fragment)
                Success(fragment)
            }
        }

        // On success the fragment is kept for later calls; on failure the error is logged and
        // session stays null.
        this.session = if (result is Success) {
            result.value as G_2
        } else if (result is Failure) {
            result.logError("RPAPlugin") { "Could not start communication" }
            null
        } else {
            throw NoWhenBranchMatchedException()
        }
        // Held while the communication runs, so the RPA module's screens can close it.
        if (this.session != null) ActiveSession.starter.value = this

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
            // Only formats the inputs for logging; the status shown is the retVal passed in, not
            // computed here.
            val isConnectAllowed = connectionState.isConnectAllowed()
            return "createStatus():" +
                    "car2PhoneMode = $car2PhoneMode," +
                    "connectionState = $connectionState," +
                    "disabledReasonStatus = $disableReason," +
                    "isConnectAllowed = $isConnectAllowed => " +
                    "status = $retVal"
        }
    }
}
