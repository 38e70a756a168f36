/*
 * Runs the phone side of a parking-maneuver link on top of BaseCarConnection. UI callbacks for
 * screen changes, side effects, user actions and touch positions edit a stored high-priority
 * command. Once the car's static info response arrives, a self-rescheduling task sends that
 * command every highPrioInterval. processPayload routes incoming payloads by message id, decodes
 * them, keeps them in controlState and merges them into the PpeCarData status that
 * setManeuverStatus posts to the listener. Maneuver choices go out at once as normal-priority
 * messages, while command edits wait for the next cycle. Both states reset on connecting and
 * disconnecting, and the cycle flag clears when the connection goes down, so each connection
 * restarts the cycle from its own static info response.
 */
package app.maneuver

import app.actions.IndexedAction
import app.alerts.AppStatus
import app.alerts.DisconnectErrorStatus
import car.params.ConnectionParams as ConnectionSettings
import app.c2p.ConnectionState2
import app.connection.P2cCommunicating
import app.connection.PendingMessage
import app.p2c.Reply
import app.parking.trajectory.P2CHighPrioMessagePPE as ParkingManeuver
import app.parking.status.DriveDirection
import app.parking.status.DriveGear
import parking.ParkingCommand
import parking.ParkingCommand.*
import app.parking.ParkingState
import app.parking.SideEffect.*
import app.parking.trajectory.C2PHighPrioMessagePPE
import app.parking.trajectory.C2PNormalPrioManeuverInfoMessage
import app.parking.trajectory.C2PNormalPrioTrajectoryInfoPPE
import app.parking.trajectory.C2PStaticInfoRequest
import app.parking.trajectory.C2PStaticInfoResponseMessagePPE
import app.parking.trajectory.C2PVehicleDataResponseMessagePPE
import app.parking.trajectory.FunctionStatus
import app.parking.trajectory.ParkingManeuverType
import app.parking.trajectory.P2CNormalPrioMessagePPE
import app.parking.trajectory.StoppingReasonStatus
import app.parking.trajectory.TouchDiagnosisResponseStatus
import app.parking.trajectory.UserCommandStatus
import app.parking.trajectory.from
import app.parking.trajectory.fromBytes
import debug.DebugConnectionConfig
import car.version.PiloPaVersionAvailable
import car.version.PiloPaVersionCompat
import car.version.PiloPaVersionFailed
import car.version.PiloPaVersionMessage
import car.version.PiloPaVersionMissing
import car.version.PiloPaVersionNumbered
import car.version.PiloPaVersionPending
import car.version.PiloPaVersionUnsupported
import app.pilopa.TouchDiagnosisResult
import app.screens2.showWithDefaults
import app.state.ObservableState
import app.ui.actions2.ClickActionRouter
import app.ui10.toParkingManeuver
import app.vehicle.events.CoroutineDispatcher
import app.vehicle.events.Logger2
import car.connection.BaseCarConnection
import parking.ppe.PpeCarData
import parking.ppe.PpeMessages
import parking.ppe.TimerConstants
import kotlin.math.abs
import car.connection.DisconnectReason
import car.version.PiloPaVersion
import kotlin.time.Duration

/**
 * Holds two states: controlState for messages to and from the car, and maneuverStatus for what the
 * UI observes. Every handler replaces them with copies rather than changing them in place.
 */
class ManeuverController(
    debugConfig: DebugConnectionConfig,
    p2cCommunicating: P2cCommunicating,
    connectionSettings: ConnectionSettings,
    logger: Logger2,
    dispatcher: CoroutineDispatcher,
    clickActionRouter: ClickActionRouter
) : BaseCarConnection(connectionSettings, p2cCommunicating, debugConfig, dispatcher, logger, clickActionRouter) {

    /**
     * Kept as properties because the constructor parameters are passed only to the base class and
     * could not be reached from the methods otherwise.
     */
    private val logger3: Logger2 = logger
    private val dispatcher3: CoroutineDispatcher = dispatcher

    /**
     * Period of the cyclic high-priority send; a non-null debug-config value overrides the default
     * from TimerConstants.
     */
    private val highPrioInterval = debugConfig.givGoHighPrioInterval ?: TimerConstants.DEFAULT_HIGH_PRIO_INTERVAL
    /**
     * True while the cyclic high-priority sending runs for this connection. The first static info
     * response sets it, DISCONNECTING or DISCONNECTED clears it, and sendCyclicHighPrio checks it
     * before each send.
     */
    private var engineStartRequested = false
    /**
     * Set and cleared by the MULTI_TOUCH_1 user actions; while it is set, RELEASED, HOLD and DRIVE
     * leave the user command status unchanged.
     */
    private var multiTouchDetected = false

    /**
     * Its value is read as the alive counter of each cyclic high-priority message.
     */
    val txQueue = ObservableState()
    val rxQueue = ObservableState()

    /**
     * Current high-priority command plus the last sent and last received message of each kind;
     * each handler copies from the current value and stores the result back.
     */
    private var controlState = PpeMessages()

    /**
     * Car-side status for the UI, changed only through setManeuverStatus so the listener hears of
     * each change.
     */
    private var maneuverStatus = PpeCarData()

    /**
     * Edits only the stored command, which goes out with the next cycle. Both steps copy from the
     * current command, so the second keeps what the first set; for example, entering
     * TOUCH_DIAGNOSIS yields isEngineStartRequested false, STOP and ACTION_NOT_STARTED together.
     */
    override fun onScreenChanged(status: AppStatus) {
        super.onScreenChanged(status)
        val isDriveScreen = status.currentScreen == ParkingState.DRIVE
        val isParkingFinishedScreen = status.currentScreen == ParkingState.PARKING_FINISHED
                && status.currentUserAction == ParkingCommand.STOP_ENGINE

        // Any screen other than DRIVE, or PARKING_FINISHED reached through STOP_ENGINE, withdraws
        // the engine start request and commands STOP.
        if (!isDriveScreen && !isParkingFinishedScreen) {
            setCommandStatus(
                controlState.currentP2CHighPrio.copy(
                    isEngineStartRequested = false,
                    userCommandStatus = UserCommandStatus.STOP
                )
            )
        }

        // Touch diagnosis waits for the user with ACTION_NOT_STARTED on its own screen and is
        // reset to INIT on every other screen.
        if (status.currentScreen == ParkingState.TOUCH_DIAGNOSIS) {
            setCommandStatus(
                controlState.currentP2CHighPrio.copy(
                    touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED
                )
            )
        } else {
            setCommandStatus(
                controlState.currentP2CHighPrio.copy(
                    touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.INIT
                )
            )
        }
    }

    /**
     * Timeout side effects go to the observed status as internalTimeout and so reach the listener.
     * The other handled effects edit the stored command or end the connection, and unlisted
     * effects are ignored.
     */
    override fun onSideEffectTriggered(status: AppStatus) {
        super.onSideEffectTriggered(status)
        when (status.currentSideEffect) {
            CancelTouchDiagnosisTimeout -> {
                setManeuverStatus(
                    maneuverStatus.copy(
                        internalTimeout = TouchDiagnosisResult.InternalTouchDiagnosisDidTimeout
                    )
                )
            }

            MotorStartDidTimeout -> {
                setManeuverStatus(
                    maneuverStatus.copy(
                        internalTimeout = TouchDiagnosisResult.InternalMotorStartDidTimeout
                    )
                )
            }

            CompleteTouchDiagnosis -> {
                logger3.debug(
                    "sideEffectTriggered(${status.currentSideEffect})" +
                            " => isEngineStartRequested = true [CheckInvalidTouches]"
                )
                // Only the engine flag changes; userCommandStatus and the touch fields keep their
                // current values.
                setCommandStatus(controlState.currentP2CHighPrio.copy(isEngineStartRequested = true))
            }
            CompleteTouchDiagnosis2 -> {
            }

            CheckInvalidTouches -> {
                logger3.debug(
                    "sideEffectTriggered(${status.currentSideEffect})" +
                            " => isEngineStartRequested = false [CheckInvalidTouches]"
                )
                setCommandStatus(controlState.currentP2CHighPrio.copy(isEngineStartRequested = false))
            }

            DidLeaveActiveScreen -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        isEngineStartRequested = false,
                        userCommandStatus = UserCommandStatus.STOP
                    )
                )
            }

            ShowDisconnectError -> {
                showWithDefaults(this, DisconnectErrorStatus)
            }

            // STOP is stored before the connection is terminated, so the command state already
            // holds STOP when the teardown starts.
            OnHistoryScreenEntered -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        isEngineStartRequested = false,
                        userCommandStatus = UserCommandStatus.STOP
                    )
                )
                onEventVDisconnectCleanup()
            }
            else -> {}
        }
    }

    /**
     * Touch-diagnosis and drive-command actions edit the stored command for the next cycle.
     * Maneuver-selecting actions instead send a normal-priority message at once, copied from the
     * last one sent with a maneuver built from direction, gear and the current maneuverKey, plus a
     * maneuver type.
     */
    override fun onUserActionChanged(status: AppStatus) {
        super.onUserActionChanged(status)
        when (status.currentUserAction) {
            FINISH_CUSTOM_DRIVE -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(userCommandStatus = UserCommandStatus.CUSTOM_FINISH)
                )
            }
            CHECK_TOUCH_DIAGNOSIS -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.ACTION_STARTED
                    )
                )
            }
            HANDLE_TOUCH_DIAGNOSIS -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED
                    )
                )
            }
            RESET_TOUCH_DIAGNOSIS -> {
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.INIT
                    )
                )
            }

            // RELEASED and HOLD map to DRIVE_1 and DRIVE maps to DRIVE_2. While a multi-touch is
            // flagged, each is dropped with only a log line, so the previous status stays, such as
            // the STOP set by MULTI_TOUCH_1_DETECTED.
            RELEASED, HOLD -> {
                if (!multiTouchDetected) {
                    setCommandStatus(
                        controlState.currentP2CHighPrio.copy(userCommandStatus = UserCommandStatus.DRIVE_1)
                    )
                } else {
                    logger3.debug(
                        "userActionDidChange(${status.currentUserAction}) => " +
                                "userCommandStatus could not be set due to MultiTouchDetected [CheckInvalidTouches]"
                    )
                }
            }
            // STRAIGHT, FORWARD, PERPENDICULAR; sendMessage2 records the result as
            // latestSentP2CNormalPrio, so later maneuver messages copy from it.
            CHECK_ENGINE_START -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.STRAIGHT,
                            DriveGear.FORWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PERPENDICULAR
                    )
                )
            }
            DRIVE -> {
                if (!multiTouchDetected) {
                    setCommandStatus(
                        controlState.currentP2CHighPrio.copy(userCommandStatus = UserCommandStatus.DRIVE_2)
                    )
                } else {
                    logger3.debug(
                        "userActionDidChange(${status.currentUserAction}) => " +
                                "userCommandStatus could not be set due to MultiTouchDetected [CheckInvalidTouches]"
                    )
                }
            }
            // STRAIGHT with BACKWARD gear, PERPENDICULAR.
            JUMP_CUSTOM_DRIVE_A_TO_TABLE -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.STRAIGHT,
                            DriveGear.BACKWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PERPENDICULAR
                    )
                )
            }
            CUSTOM_DRIVE_A -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.LEFT,
                            DriveGear.FORWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PERPENDICULAR
                    )
                )
            }
            CUSTOM_DRIVE_B -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.RIGHT,
                            DriveGear.FORWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PERPENDICULAR
                    )
                )

            }
            // The same LEFT and FORWARD pair as CUSTOM_DRIVE_A, but with PARALLEL as the maneuver
            // type.
            JUMP_AUTO_DRIVE_TO_TABLE -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.LEFT,
                            DriveGear.FORWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PARALLEL
                    )
                )
            }
            // RIGHT and FORWARD like CUSTOM_DRIVE_B, again with PARALLEL.
            AUTO_DRIVE_LEFT -> {
                sendMessage2(
                    controlState.latestSentP2CNormalPrio.copy(
                        toParkingManeuver(
                            DriveDirection.RIGHT,
                            DriveGear.FORWARD,
                            maneuverStatus.maneuverKey
                        ),
                        ParkingManeuverType.PARALLEL
                    )
                )
            }
            // These actions command STOP whatever the multi-touch flag says.
            PRESSED, LEFT, RIGHT -> {
                setCommandStatus(controlState.currentP2CHighPrio.copy(userCommandStatus = UserCommandStatus.STOP))
            }
            STOP_ENGINE -> {
                logger3.debug(
                    "userActionDidChange(${status.currentUserAction}) => isEngineStartRequested = false [CheckInvalidTouches]"
                )
                setCommandStatus(controlState.currentP2CHighPrio.copy(isEngineStartRequested = false))
            }
            // Flags the multi-touch and, in one copy, clears the engine request, commands STOP and
            // resets touch diagnosis to INIT.
            MULTI_TOUCH_1_DETECTED -> {
                multiTouchDetected = true
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        isEngineStartRequested = false,
                        userCommandStatus = UserCommandStatus.STOP,
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.INIT
                    )
                )
            }
            // Clearing only unblocks drive commands and re-arms touch diagnosis; the user command
            // stays as it was until the next RELEASED, HOLD or DRIVE.
            MULTI_TOUCH_1_CLEARED -> {
                multiTouchDetected = false
                setCommandStatus(
                    controlState.currentP2CHighPrio.copy(
                        touchDiagnosisResponseStatus = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Touch coordinates are copied into the stored command and travel with the next cyclic
     * message.
     */
    override fun onTouchInfoChanged(status: AppStatus) {
        super.onTouchInfoChanged(status)
        val cell = status.currentTouchCell
        setCommandStatus(
            controlState.currentP2CHighPrio.copy(
                touchPositionX = cell.touchPositionX,
                touchPositionY = cell.touchPositionY
            )
        )
    }

    /**
     * Routes each payload by message id. A payload whose parse returns null is only logged, and
     * ids not listed here are ignored.
     */
    override fun processPayload(payload: ByteArray, messageId: Long, flags: Byte) {
        when (messageId) {
            5931311078007898112L -> { // C2PStaticInfoResponseMessagePPE
                val data: C2PStaticInfoResponseMessagePPE? = C2PStaticInfoResponseMessagePPE.fromBytes(payload)

                data?.let {
                    logger3.debug("Received: ${it}")
                    // Major and minor keep only their low eight bits, giving values in 0..255, so
                    // a signed byte of -1 becomes 255 rather than -1.
                    updatePiloPaVersion(
                        PiloPaVersionMessage(
                            createPiloPaVersion2(
                                major = it.majorVersion.toInt() and 0xff,
                                minor = it.minorVersion.toInt() and 0xff
                            )
                        )
                    )
                    // The cycle starts only on the first static info response of a connection, and
                    // a repeat only logs a warning. The first task runs with zero delay, and each
                    // run schedules the next.
                    if (!engineStartRequested) {
                        engineStartRequested = true
                        logger3.debug(
                            "startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: ${highPrioInterval.format()}"
                        )
                        if (engineStartRequested) {
                            val firstDelay: Long = 0L
                            dispatcher3.schedule(
                                delayMillis = firstDelay,
                                task = CyclicP2cHighPrioTask(this)
                            )
                        }
                    } else {
                        logger3.warning("High prio cyclic sending is already started.")
                    }

                    // A static info request is sent after every response, whether or not the cycle
                    // was just started.
                    sendMessage2(C2PStaticInfoRequest())
                } ?: logger3.error(
                    "Could not create C2PStaticInfoResponseMessagePPE! Payload size(${payload.size}" +
                            " != expected size(4))"
                )
            }
            5931311082302865408L -> { // C2PHighPrioMessagePPE
                var dataFromPayload: C2PHighPrioMessagePPE? = null
                // The high-priority layout depends on the car's PiloPa version, so the payload is
                // decoded only once a version is available. In every other version state it stays
                // null and the error branch below logs it.
                when (val diagnostic = piloPaVersionInfo.piloPaVersion) {
                    is PiloPaVersionAvailable -> {
                        dataFromPayload = C2PHighPrioMessagePPE.from(
                            payload = payload,
                            piloPaVersion = diagnostic.version
                        )
                    }
                    PiloPaVersionMissing,
                    PiloPaVersionCompat,
                    PiloPaVersionUnsupported,
                    PiloPaVersionPending,
                    PiloPaVersionFailed,
                    is PiloPaVersionNumbered -> { }
                }

                if (dataFromPayload != null) {
                    val maneuver = dataFromPayload
                    // The stored copy and its debug log change only when the bytes differ from the
                    // last received message, so a repeat of identical content is neither stored
                    // again nor logged.
                    if (!controlState.latestReceivedC2PHighPrio.toBytes().contentEquals(maneuver.toBytes())) {
                        logger3.debug("Received: ${maneuver}")
                        controlState = controlState.copy(latestReceivedC2PHighPrio = maneuver)
                    }

                    // For instance, a PAUSED message with any other stopping reason reaches the
                    // status as NO_REASON; messages in other function states pass unchanged.
                    val manipulated = when (maneuver.functionStatus) {
                        FunctionStatus.PAUSED -> {
                            // While paused only these stopping reasons are passed on
                            val stoppingReason = when (val reason = maneuver.stoppingReasonStatus) {
                                StoppingReasonStatus.USER_PRESSED_STOP_CAR,
                                StoppingReasonStatus.DRIVE_UNAVAILABLE -> reason
                                else -> StoppingReasonStatus.NO_REASON
                            }
                            maneuverStatus.copy(
                                highPrioMessage = maneuver.copy(stoppingReasonStatus = stoppingReason)
                            )
                        }
                        else -> maneuverStatus.copy(
                            highPrioMessage = maneuver
                        )
                    }
                    setManeuverStatus(manipulated)

                    // Alive counters wrap around, so the shorter distance counts
                    val computeAliveCodeDifference = minOf(
                        abs(maneuver.aliveAcknowledge - controlState.currentP2CHighPrio.aliveCounter),
                        255 - maneuver.aliveAcknowledge + controlState.currentP2CHighPrio.aliveCounter
                    )
                    // Example: aliveAcknowledge 250 against aliveCounter 3 gives min(247, 255 -
                    // 250 + 3 = 8) = 8, and aliveAcknowledge 10 against 12 gives min(2, 257) = 2.
                    logger3.debug(
                        "isAliveAcknowledgeDifferenceValid() aliveCounter: ${controlState.currentP2CHighPrio.aliveCounter}" +
                                " aliveAcknowledge: ${maneuver.aliveAcknowledge}" +
                                " - difference: $computeAliveCodeDifference"
                    )

                    // A difference above 20 overrides the stored functionStatus with
                    // ABORTED_RESUMING_POSSIBLE after the received status was set, so the listener
                    // first gets the car's status and then the override.
                    when {
                        computeAliveCodeDifference > 20 -> {
                            setManeuverStatus(
                                maneuverStatus.copy(
                                    highPrioMessage = maneuverStatus.highPrioMessage.copy(
                                        functionStatus = FunctionStatus.ABORTED_RESUMING_POSSIBLE
                                    )
                                )
                            )
                        }
                    }

                    // The car's alive counter from the status just stored is submitted to the
                    // dispatcher as an IndexedAction with index 4 and this controller as source.
                    dispatcher3.submit(
                        IndexedAction(
                            id = maneuverStatus.highPrioMessage.aliveCounter,
                            index = 4,
                            source = this
                        )
                    )

                } else {
                    logger3.error(
                        "Could not create C2PHighPrioMessagePPE! Payload size(${payload.size}" +
                                " != expected size(6))"
                    )
                }
            }
            // The maneuver info is kept in both states, and its direction side and maneuver type
            // are echoed at once in a normal-priority message built from the last one sent.
            5931311086597832704L -> { // C2PNormalPrioManeuverInfoMessage
                val dataFromPayload = C2PNormalPrioManeuverInfoMessage.fromBytes(payload)
                dataFromPayload?.let {
                    logger3.debug("Received: ${it}")
                    controlState = controlState.copy(latestReceivedC2PNormalPrioManeuver = it)
                    setManeuverStatus(maneuverStatus.copy(normalPrioManeuverInfoMessage = it))
                    sendMessage2(
                        controlState.latestSentP2CNormalPrio.copy(
                            parkingManeuverDirectionSideStatus = it.parkingManeuverDirectionSideStatus,
                            parkingManeuverType = it.parkingManeuverType
                        )
                    )
                } ?: logger3.error(
                    "Could not create C2PNormalPrioManeuverInfoMessagePPE! Payload size(${payload.size}" +
                            " != expected size(7))"
                )
            }
            // Trajectory info is stored in both states; nothing is sent in reply.
            5931311090892800000L -> { // C2PNormalPrioTrajectoryInfoPPE
                val dataFromPayload = C2PNormalPrioTrajectoryInfoPPE.fromBytes(payload)
                dataFromPayload?.let {
                    logger3.debug("Received: ${it}")
                    controlState = controlState.copy(latestReceivedC2PNormalPrioTrajectory = it)
                    setManeuverStatus(maneuverStatus.copy(trajectoryInfoMessage = it))
                } ?: logger3.error(
                    "Could not create C2PNormalPrioTrajectoryInfoPPE! Payload size(${payload.size}" +
                            " != expected size(122))"
                )
            }
            // Vehicle data goes only to the observed status, not to controlState.
            6216454029803782144L -> { // C2PVehicleDataResponseMessagePPE
                val dataFromPayload = C2PVehicleDataResponseMessagePPE.fromBytes(payload)
                dataFromPayload?.let {
                    logger3.debug("Received: ${it}")
                    setManeuverStatus(maneuverStatus.copy(vehicleDataResponseMessage = it))
                } ?: logger3.error(
                    "Could not create C2PVehicleDataResponseMessagePPE! Payload size(${payload.size}" +
                            " != expected size(141))"
                )
            }
        }
    }

    /** A new connection starts from the default command state and car data. */
    override fun onConnecting() = onDisconnected()

    /**
     * Both states go back to their defaults; the status reaches the listener only if it differed
     * from the default. The cycle flag is left to onConnectionStateUpdated.
     */
    override fun onDisconnected() {
        controlState = PpeMessages()
        setManeuverStatus(PpeCarData())
    }

    override fun onWindowFullChanged(isFull: Boolean) {}

    /**
     * Only the teardown and connected states act here; CONNECTING does nothing.
     */
    override fun onConnectionStateUpdated(connectionStatus: ConnectionState2) {
        when (connectionStatus) {
            ConnectionState2.CONNECTING -> {
            }
            ConnectionState2.DISCONNECTING,
            ConnectionState2.DISCONNECTED -> {
                // Stops the cycle: a task already scheduled returns at once without rescheduling,
                // and the next connection's first static info response starts a new one.
                engineStartRequested = false
            }
            ConnectionState2.CONNECTED -> {
                // Messages buffered in features before the connection was up are replayed in order
                // through onMessageReceived. The buffer is then emptied so they are not replayed
                // on a later connect.
                features.forEach {
                    onMessageReceived(it.payload, it.messageId, it.flags)
                }
                features = emptyList()
            }
            else -> Unit // the key statuses that share the enum are no connection states
        }
    }

    /**
     * Posts only real changes: a status equal to the current one is neither stored nor posted, and
     * with no listener a new status is still stored.
     */
    private fun setManeuverStatus(newStatus: PpeCarData) {
        if (maneuverStatus != newStatus) {
            maneuverStatus = newStatus
            listener?.postStatus(newStatus)
        }
    }

    /**
     * Bookkeeping by type code before each send: the normal-priority message becomes
     * latestSentP2CNormalPrio and the high-priority one latestSentP2CHighPrio, while other types
     * are only logged or passed on. Every message reaches sendMessage.
     */
    private fun sendMessage2(message: Reply) {
        when (message.getMetadata().typeCode) {
            5931312177502748672L -> { // C2PStaticInfoRequestMessage
                logger3.debug("Send: ${message}")
            }
            5931312186092683264L -> { // P2CNormalPrioMessagePPE
                logger3.debug("Send: ${message}")
                controlState = controlState.copy(latestSentP2CNormalPrio = message as P2CNormalPrioMessagePPE)
            }
            5931312181797715968L -> { // ParkingManeuver
                message as ParkingManeuver
                // Comparing with both alive counters zeroed means a cyclic send that changes only
                // the counter logs at verbose level, while any real command change logs at debug.
                val newBytes = message.copy(aliveCounter = 0).toBytes()
                val oldBytes = controlState.latestSentP2CHighPrio.copy(aliveCounter = 0).toBytes()
                if (!oldBytes.contentEquals(newBytes)) {
                    logger3.debug("Send: ${message}")
                } else {
                    logger3.verbose(message = "Send: ${message}")
                }
                controlState = controlState.copy(latestSentP2CHighPrio = message)
            }
        }
        sendMessage(message)
    }

    /**
     * Stores the command without sending it. sendCyclicHighPrio picks it up on its next run, so
     * edits made between two runs go out together, with the last edit winning for each field.
     */
    private fun setCommandStatus(maneuver: ParkingManeuver) {
        controlState = controlState.copy(currentP2CHighPrio = maneuver)
    }

    /**
     * One cycle of the high-priority messages while the cycle runs (the first static info response
     * of a connection starts it, DISCONNECTING/DISCONNECTED stop it): the current command state is
     * stored with the next alive counter (txQueue, advanced by each received high-priority message)
     * and the car's last alive counter as its acknowledge, sent, and the next cycle is scheduled
     * after highPrioInterval.
     */
    internal fun sendCyclicHighPrio() {
        // Returning here without scheduling ends the chain once the flag is cleared.
        if (!engineStartRequested) return
        setCommandStatus(
            controlState.currentP2CHighPrio.copy(
                aliveCounter = txQueue.value,
                aliveAcknowledge = controlState.latestReceivedC2PHighPrio.aliveCounter
            )
        )
        sendMessage2(controlState.currentP2CHighPrio)
        // The delay counts from this run, so runs follow each other highPrioInterval apart for as
        // long as the flag stays set.
        dispatcher3.schedule(delayMillis = highPrioInterval.inWholeMilliseconds, task = CyclicP2cHighPrioTask(this))
    }

    /** The car's PiloPa version from its static info response (major.minor), as the base connection reads it. */
    private fun createPiloPaVersion2(major: Int, minor: Int): PiloPaVersion = createPiloPaVersion(major, minor)

    /** Leaving for the history screen ends the connection: the app disconnects itself. */
    private fun onEventVDisconnectCleanup() {
        terminateConnection(DisconnectReason.INTERNAL_DISCONNECT, DisconnectErrorStatus, null)
    }

    /** The interval as the log line shows it (e.g. 30ms). */
    private fun Duration.format(): String = toString()
}

/** Runs one cycle of [controller]'s high-priority messages on its queue (each cycle schedules the next). */
class CyclicP2cHighPrioTask(private val controller: ManeuverController) : () -> Unit {
    override fun invoke() = controller.sendCyclicHighPrio()
}
