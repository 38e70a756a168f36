/*
 * Keeps the state of one car connection and turns car callbacks, app status changes and user
 * actions into state changes, outgoing messages and alerts. State changes made by this class go
 * through onConnectionStateChanged, which stores the new ConnectionData, runs the subclass hooks
 * and posts a ConnectionDataChangedEvent to the session when one is set. Entering CONNECTED sends
 * a START static info request. Incoming messages are handled only while CONNECTED, and a static
 * info response has its version checked before the subclass's processPayload sees it.
 * terminateConnection records a DisconnectReason, which later decides what reaching DISCONNECTED
 * does, and connect, send and disconnect on the car link are launched on the TaskDispatcher.
 */
package car.connection

import app.alerts.AppLifecycle
import app.alerts.AppStatus
import app.alerts.BackgroundStatus
import app.alerts.ConnectErrorStatus
import app.alerts.DisconnectErrorStatus
import app.alerts.EventSink
import app.alerts.EventVisitor
import app.alerts.PhoneMode
import app.alerts.UnsupportedRpaVersionError
import parking.ParkingCommand as UserAction
import app.alerts.WindowStatus
import app.common.cloneByteArray
import app.common.onAlertReceived
import app.common.readByte
import app.common.toParkingState
import app.connection.ConnectionSession
import app.format.ByteFormatter
import app.logging.debugLog
import app.logging.errorLog
import app.logging.infoLog
import app.logging.verboseLog
import app.logging.warningLog
import app.p2c.C2PStaticInfoResponseMessageShort
import app.p2c.FunctionRequestStatus
import app.p2c.P2CMessage
import app.p2c.getMessageKeyMessageNumberPacket
import app.p2c.getSerializedPayload
import app.p2c.StaticInfoRequestMessage
import app.ui.callback.ActionDispatcher
import app.ui.actions2.ClickActionRouter
import logger.Logger as AppLogger
import app.vehicle.events.TaskDispatcher
import car.advertisement.ParkingState
import car.events.ConnectionDataChangedEvent
import car.params.ConnectionParams
import connection2.CarStateListener
import connection2.ConnectionData
import app.c2p.ConnectionState2 as ConnectionState
import connection2.P2cCommunicating
import debug.DebugConnectionConfig
import debug.DebugConnectionState
import car.version.DiagnosticUnknown
import car.version.PiloPaVersion
import car.version.PiloPaVersion10
import car.version.PiloPaVersion11
import car.version.PiloPaVersion22
import car.version.PiloPaVersion30
import car.version.PiloPaVersionCompat
import car.version.PiloPaVersionMessage
import car.version.PiloPaVersionNumbered
import kotlin.time.Duration.Companion.milliseconds

/**
 * Subclasses supply the abstract hooks. listener stays null until a session is attached, and until
 * then status posts and connection events are skipped.
 */
abstract class BaseCarConnection(
    params: ConnectionParams,
    private val p2cCommunicating: P2cCommunicating,
    private val debugConfig: DebugConnectionConfig,
    private val dispatcher: TaskDispatcher,
    private val logger: AppLogger,
    private val onReconnect: () -> Unit) : ActionDispatcher, CarStateListener, EventVisitor {

    /**
     * The same connection with the controllers' reconnect action, a [ClickActionRouter] (a function
     * reference whose result is ignored).
     */
    constructor(
        params: ConnectionParams,
        p2cCommunicating: P2cCommunicating,
        debugConfig: DebugConnectionConfig,
        dispatcher: TaskDispatcher,
        logger: AppLogger,
        onReconnect: ClickActionRouter,
    ) : this(params, p2cCommunicating, debugConfig, dispatcher, logger, { onReconnect() })

    var listener: ConnectionSession? = null
    /**
     * Last window status seen, starting from params, so onWindowFullChanged fires only on a real
     * change from that value.
     */
    private var windowStatus = params.windowStatus
    var piloPaVersionInfo = params.piloPaVersionInfo
    var connectionData = params.connectionData
    protected var features = params.features
    /**
     * Read when the state reaches DISCONNECTED. connect() resets it to UNEXPECTED_DISCONNECT and
     * terminateConnection overwrites it, so a drop nobody asked for counts as unexpected.
     */
    private var disconnectReason: DisconnectReason = DisconnectReason.UNEXPECTED_DISCONNECT

    abstract fun processPayload(payload: ByteArray, messageKey: Long, messageNumber: Byte)
    abstract fun onConnectionStateUpdated(currentConnectionState: ConnectionState)
    abstract fun onWindowFullChanged(isFull: Boolean)
    abstract fun onConnecting()

    /** Posts [status] to the session; a subclass posts its own car data along with it. */
    open fun publishStatus(status: AppStatus) {
        // Does nothing while no session is attached.
        listener?.postStatus(status)
    }

    /** A subclass resets the car data it keeps for the connection that has ended. */
    open fun onDisconnected() {}

    override fun onCarConnectionError(connectionErrorStatus: EventSink, connectionErrorDescription: String) {
        logger.warningLog("carDidDetectConnectionError($connectionErrorStatus, $connectionErrorDescription)")
        // Only the error status is replaced and the state stays. If the state was CONNECTED, this
        // runs the already-connected branch and re-posts the current version info.
        onConnectionStateChanged(connectionData.copy(connectionErrorStatus = connectionErrorStatus))
    }

    override fun dispatch(connectionErrorStatus: EventSink, callback: (() -> Unit)?) {
        // Internal disconnect, so reaching DISCONNECTED afterwards neither reconnects nor changes
        // the error status.
        terminateConnection(DisconnectReason.INTERNAL_DISCONNECT, connectionErrorStatus, callback)
    }

    override fun onCarConnectionStateChanged(newConnectionState: ConnectionState) {
        logger.infoLog("carChangedConnectionState($newConnectionState)")
        val updatedConnectionData = connectionData.copy(state = newConnectionState)
        onConnectionStateChanged(updatedConnectionData)
    }

    override fun onMessageReceived(
        payload: ByteArray,
        messageKey: Long,
        messageNumber: Byte
    ) {
        // Messages arriving in any state but CONNECTED, including during CONNECTING, are logged
        // and dropped without reaching processPayload.
        when (connectionData.state) {
            ConnectionState.CONNECTED -> {
                // Static info responses carry the DDA version of the car
                if (messageKey == 5931312177519525888L || messageKey == 5931311078007898112L) {
                    // A payload shorter than 4 bytes yields no message. Longer payloads are
                    // accepted, and only the bytes at the three positions are read from a copy.
                    val message = if (payload.size < 4) {
                        null
                    } else {
                        val bytes = cloneByteArray(payload)
                        C2PStaticInfoResponseMessageShort(
                            readByte(bytes, C2PStaticInfoResponseMessageShort.MAJOR_POSITION),
                            readByte(bytes, C2PStaticInfoResponseMessageShort.MINOR_POSITION),
                            readByte(bytes, C2PStaticInfoResponseMessageShort.PATCH_POSITION)
                        )
                    }
                    when (message) {
                        null -> {
                            logger.errorLog("Could not create C2PStaticInfoResponseMessageShort! Payload size(${payload.size} != expected size(4))")
                        }
                        else -> {
                            // Bytes are signed, so masking with 0xff maps them to 0..255, e.g. a
                            // byte of -1 becomes 255. The resulting version is used only for the
                            // check below and is not stored.
                            val version = createPiloPaVersion(message.major.toInt() and 0xff, message.minor.toInt() and 0xff)

                            // Only an unrecognised major.minor raises the alert. Its text is the
                            // three ByteFormatter results for major, minor and patch joined by
                            // dots, and the payload still reaches processPayload afterwards.
                            if (version is PiloPaVersionNumbered) {
                                onAlertReceived(
                                    UnsupportedRpaVersionError(
                                        ByteFormatter.format(message.major) +
                                                "." +
                                                ByteFormatter.format(message.minor) +
                                                "." +
                                                ByteFormatter.format(message.patch)
                                    )
                                )
                            }
                        }
                    }
                }
                processPayload(payload, messageKey, messageNumber)
            }
            else -> {
                logger.warningLog("Not a valid connection state: $connectionData. Ignore C2PMessage with payload: $payload")
            }
        }
    }

    override fun onWindowStatusChanged(newWindowStatus: WindowStatus) {
        logger.verboseLog("sendWindowStatusChanged($newWindowStatus) [ACC]")
        // Repeated reports of the same status do not call the subclass hook again.
        if (windowStatus != newWindowStatus) {
            windowStatus = newWindowStatus
            onWindowFullChanged(newWindowStatus == WindowStatus.FULL)
        }
    }

    override fun onAdvertisementReceived(car2PhoneMode: Int) {
        val parkingState = car2PhoneMode.toParkingState()
        logger.infoLog("receivedAdvertisementFromCar(car2PhoneMode: $car2PhoneMode): $parkingState")
        when (parkingState) {
            ParkingState.Unavailable -> onAlertReceived(PhoneMode)
            ParkingState.Parking, ParkingState.Paired, ParkingState.Parked -> {
                // Clears only a PhoneMode error set by an earlier Unavailable advertisement; any
                // other error status is kept.
                if (connectionData.connectionErrorStatus == PhoneMode) {
                    val updatedConnectionData = connectionData.copy(connectionErrorStatus = DisconnectErrorStatus)
                    onConnectionStateChanged(updatedConnectionData)
                }
            }
            // A suspended pairing changes neither alerts nor error status.
            ParkingState.SuspendedPaired -> {}
        }
    }

    override fun onScreenChanged(status: AppStatus) {
        logger.infoLog("${this::class.simpleName}.screenDidChange(${status.screen.name})")
    }

    override fun lifecycleDidChange(status: AppStatus) {
        logger.infoLog("${this::class.simpleName}.lifecycleDidChange(${status.lifecycle})")
        when (status.lifecycle) {
            AppLifecycle.NONE, AppLifecycle.RUNNING -> {}
            AppLifecycle.RESIGNING, AppLifecycle.BACKGROUND -> {
                // Going to the background while connected raises the alert but keeps the
                // connection open.
                if (connectionData.state == ConnectionState.CONNECTED) {
                    onAlertReceived(BackgroundStatus)
                }
            }
            AppLifecycle.TERMINATING -> {
                // Sends STOP, and 60 ms later terminates the connection as an internal disconnect.
                sendStopFunction()
            }
        }
    }

    override fun onSideEffectTriggered(status: AppStatus) {
        logger.infoLog("${this::class.simpleName}" + ".sideEffectTriggered(${status.sideEffect})")
    }

    override fun safetyInstructionDidChange(status: AppStatus) {
        logger.infoLog("${this::class.simpleName}.safetyInstructionDidChange(${status.safetyInstructionStatus})")
    }

    override fun onUserActionChanged(status: AppStatus) {
        logger.debugLog("${this::class.simpleName}.userActionDidChange(${status.userAction.name})")
        when (status.userAction) {
            UserAction.RECONNECT -> {
                // The error is reset first while the state is still unchanged. From CONNECTED this
                // runs the already-connected branch of onConnectionStateChanged.
                onConnectionStateChanged(connectionData.copy(connectionErrorStatus = DisconnectErrorStatus))
                val connectionState = connectionData.state
                // From an open or opening connection, the reconnect waits for DISCONNECTED, where
                // RECONNECT_REQUESTED calls onReconnect. From a closed or closing one, it
                // reconnects at once.
                when (connectionState) {
                    ConnectionState.CONNECTED, ConnectionState.CONNECTING -> terminateConnection(DisconnectReason.RECONNECT_REQUESTED, DisconnectErrorStatus, null)
                    ConnectionState.DISCONNECTED, ConnectionState.DISCONNECTING -> onReconnect()
                    else -> {} // the key statuses that share the enum are no connection states
                }
            }
            UserAction.STOP -> {
                sendStopFunction()
            }
            else -> {}
        }
    }

    override fun onTouchInfoChanged(status: AppStatus) {
        logger.verboseLog("${this::class.simpleName}.touchPositionDidChange(${status.touchCell})")
    }

    /**
     * Without a demo mode, a diagnostic other than DiagnosticUnknown overrides the car's numbers.
     * Otherwise known pairs map to fixed versions, e.g. 1.2 gives PiloPaVersionCompat, while 4.0
     * gives PiloPaVersionNumbered(4, 0) and is logged as an error. Every demo mode ignores major
     * and minor entirely.
     */
    fun createPiloPaVersion(major: Int, minor: Int): PiloPaVersion {
        val versionContainsError = debugConfig.diagnostic != DiagnosticUnknown
        val version = when (debugConfig.demoModeWithoutCarCommunication) {
            DebugConnectionState.INACTIVE -> when {
                !versionContainsError -> {
                    val carVersion = when {
                        major == 2 && minor == 2 -> PiloPaVersion22
                        major == 1 && minor == 0 -> PiloPaVersion10
                        major == 1 && minor == 1 -> PiloPaVersion11
                        major == 1 && minor == 2 -> PiloPaVersionCompat
                        major == 3 && minor == 0 -> PiloPaVersion30
                        else -> PiloPaVersionNumbered(major, minor)
                    }
                    if (carVersion is PiloPaVersionNumbered) {
                        logger.errorLog("createPiloPaVersion(): DDA version ($major.$minor) received => $carVersion")
                    } else {
                        logger.debugLog("createPiloPaVersion(): DDA version ($major.$minor) received => $carVersion")
                    }
                    carVersion
                }
                else -> debugConfig.diagnostic
            }
            DebugConnectionState.DEFAULT_DIAGNOSTIC -> DiagnosticUnknown
            DebugConnectionState.STATIC_PEDESTRIAN_KEY, DebugConnectionState.CONTINUOUS_UPDATE_PEDESTRIAN_KEY -> PiloPaVersion.PEDESTRIAN_KEY
            DebugConnectionState.STATIC_COMMAND_ERROR_120, DebugConnectionState.CONTINUOUS_UPDATING_COMMAND_ERROR_123 -> PiloPaVersion.COMMAND_ERROR
        }
        return version
    }

    fun sendMessage(message: P2CMessage) {
        if (connectionData.state == ConnectionState.CONNECTED) {

            // Key, number and payload are computed on the caller's thread, and only the send
            // itself runs on the dispatcher. Outside CONNECTED the message is logged and not kept
            // for later.
            val messageExtraKey = message.getMessageKeyMessageNumberPacket().getMessageKey()
            val messageExtraNumber = message.getMessageKeyMessageNumberPacket().getMessageNumber()
            val payload = message.getSerializedPayload()

            dispatcher.launch {
                p2cCommunicating.send(payload, messageExtraKey, messageExtraNumber)
            }
        } else {
            logger.warningLog("No connection! Send message failed: $message")
        }
    }

    /**
     * The reason is recorded even when the connection is already closing or closed, and then the
     * callback runs at once on the caller's thread. Otherwise the callback runs on the dispatcher
     * after disconnect returns. This method never sets DISCONNECTED itself.
     */
    fun terminateConnection(reason: DisconnectReason, connectionErrorStatus: EventSink, callback: (() -> Unit)?) {
        disconnectReason = reason

        when (connectionData.state) {
            ConnectionState.DISCONNECTING, ConnectionState.DISCONNECTED -> {
                logger.infoLog("RPA terminates connection ($reason, $connectionErrorStatus). Already ${connectionData.state}")
                callback?.invoke()
            }
            else -> {
                logger.infoLog("RPA terminates connection ($reason, $connectionErrorStatus)...")
                // Built fresh, so any earlier error status is replaced by the given one.
                val updatedConnectionData = ConnectionData(ConnectionState.DISCONNECTING, connectionErrorStatus)
                onConnectionStateChanged(updatedConnectionData)
                dispatcher.launch {
                    p2cCommunicating.disconnect()
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Starts connecting (ConnectionFacade's connect, run on the session queue through app.parking.ActionFactory kind
     * 18), as the termination above disconnects: only from a state other than CONNECTING or CONNECTED, marking a later
     * drop as unexpected and reporting CONNECTING before the car link connects on the dispatcher; repeated calls just
     * log a warning.
     */
    fun connect() {
        val current = connectionData.state
        if (current != ConnectionState.CONNECTING && current != ConnectionState.CONNECTED) {
            logger.infoLog("RPA starts connecting...")
            disconnectReason = DisconnectReason.UNEXPECTED_DISCONNECT
            onConnectionStateChanged(ConnectionData(ConnectionState.CONNECTING, DisconnectErrorStatus))
            dispatcher.launch { p2cCommunicating.connect() }
        } else {
            logger.warningLog("connect() is called again, but already $current!")
        }
    }

    fun onConnectionStateChanged(newConnectionData: ConnectionData) {
        // The new data is stored before any hook runs, so hooks and nested calls read the new
        // state.
        val previousConnectionData = connectionData
        connectionData = newConnectionData
        logger.debugLog("${this::class.simpleName}.onConnectionStateChanged(previousConnectionData: $previousConnectionData, newConnectionData: $newConnectionData)")

        when (newConnectionData.state) {
            ConnectionState.CONNECTING -> {
                onConnecting()
            }
            ConnectionState.CONNECTED -> {
                // Only the transition into CONNECTED sends the START request, and sendMessage
                // accepts it because connectionData is already CONNECTED. A repeated CONNECTED,
                // e.g. from an error-status change, re-posts the unchanged version info to the
                // session instead.
                if (previousConnectionData.state != ConnectionState.CONNECTED) {
                    logger.infoLog("${this::class.simpleName}.sendStartFunction()")
                    val messageExtra = StaticInfoRequestMessage(true, FunctionRequestStatus.START)
                    sendMessage(messageExtra)
                } else {
                    val currentVersion = piloPaVersionInfo.piloPaVersion
                    updatePiloPaVersion(piloPaVersionInfo.copy(piloPaVersion = currentVersion))
                }
            }
            ConnectionState.DISCONNECTING -> {}
            ConnectionState.DISCONNECTED -> {
                onDisconnected()
                when (disconnectReason) {
                    DisconnectReason.RECONNECT_REQUESTED -> onReconnect()
                    DisconnectReason.UNEXPECTED_DISCONNECT -> {
                        val connectionError = newConnectionData.connectionErrorStatus
                        // Upgrades a plain disconnect error to ConnectErrorStatus once, because
                        // the nested call sees a previous state of DISCONNECTED and stops there.
                        // The nested call runs onDisconnected and onConnectionStateUpdated and
                        // posts its event before this call finishes its own.
                        if (previousConnectionData.state != ConnectionState.DISCONNECTED && connectionError == DisconnectErrorStatus) {
                            val updatedConnectionData = newConnectionData.copy(connectionErrorStatus = ConnectErrorStatus)
                            onConnectionStateChanged(updatedConnectionData)
                        }
                    }
                    DisconnectReason.INTERNAL_DISCONNECT -> {}
                }
            }
            else -> {} // the key statuses that share the enum are no connection states
        }

        val currentConnectionState = newConnectionData.state
        // Runs after the per-state handling for every state, including repeats of the same state.
        onConnectionStateUpdated(currentConnectionState)

        listener?.let {
            it.eventBus.post(ConnectionDataChangedEvent(newConnectionData))
        }
    }

    fun updatePiloPaVersion(newPiloPaVersionInfo: PiloPaVersionMessage) {
        piloPaVersionInfo = newPiloPaVersionInfo
        // The new info is stored even when no session is attached, and in that case it is not
        // posted.
        listener?.postStatus(newPiloPaVersionInfo)
    }

    fun sendStopFunction() {
        logger.infoLog("${this::class.simpleName}.sendStopFunction()")
        // The STOP request goes out only while CONNECTED, but the delayed termination is scheduled
        // either way.
        sendMessage(StaticInfoRequestMessage(true, FunctionRequestStatus.STOP))
        // Give the stop request a short head start before the connection is closed
        dispatcher.runDelayed(60.milliseconds) {
            terminateConnection(DisconnectReason.INTERNAL_DISCONNECT, DisconnectErrorStatus, null)
        }
    }
}
