package app.c2p2

import app.alerts.AppStatus
import app.alerts.DisconnectErrorStatus
import app.c2p.ActiveControlElement
import app.c2p.ActiveRemoteSystem
import app.c2p.C2PNormalPrioTrajectoryInfoMEB
import app.c2p.C2PNormalPrioTrajectoryMetadataMEB as C2PNormalPrioTrajectoryMetaMEB
import app.c2p.ConnectionState2
import app.c2p.DdaStatus
import app.c2p.DetectionStatus
import app.c2p.EngineState
import app.c2p.FunctionAvailabilityStatus
import app.c2p.FunctionResponseStatus
import app.c2p.HighPrioMessage as HighPriorityMessage
import app.c2p.LocationStatus
import app.c2p.NormalPrioVehicleInfoMessage
import app.c2p.NormalPrioManeuverInfoMessage as NormalPriorityMessage
import app.c2p.HighPriorityMessage as P2CHighPrioMessageMEB
import app.c2p.NormalPriorityMessage as P2CNormalPrioMessageMEB
import app.c2p.ParkingDirectionActiveStatus
import app.c2p.ParkingDirectionsAvailabilityMEB
import app.c2p.ParkingManeuverActiveStatus
import app.c2p.ParkingManeuversAvailabilityMEB
import app.c2p.ParkingScenarioActiveStatus
import app.c2p.ParkingScenariosAvailabilityMEB
import app.c2p.ParkingSideActiveStatus
import app.c2p.ParkingSidesAvailabilityMEB
import app.c2p.StaticInfoResponseMessage
import app.c2p.ErrorType as StoppingReasonStatus
import app.c2p.SunroofMode
import app.c2p.TouchDiagnosisResponseStatus
import app.c2p.UserCommandStatus
import app.c2p.VehicleDataRequestMessage
import app.c2p.C2PVehicleDataResponseMessageMEB as VehicleDataResponseMessage
import app.events.StatusEvent
import app.parking.ParkingState as Screen
import parking.ParkingCommand as UserAction
import app.logging.debugLog
import app.logging.errorLog
import app.logging.verboseLog
import app.logging.warningLog
import app.p2c.P2CMessage
import app.parking.message.Side as AnchorSide
import app.parking.message.AnchorType
import app.parking.message.DdaState
import app.parking.message.MlbState as DriveState
import app.parking.message.EngineStatus
import app.parking.message.TouchState as GearStatus
import app.parking.message.StateSnapshot as HandbrakeStatus
import app.parking.message.HighPrioMessageExtended as HighPrioMessage
import app.parking.message.HighPrioMessage2
import app.parking.message.HighPrioMessage as HighPrioMessageLegacy
import app.parking.message.DriveState as KeyStatus
import app.parking.message.StopReason as LegacyStopReason
import app.parking.message.ResumeMode as ManeuverPhase
import app.parking.message.ManeuverState
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.NormalPrioMessage
import app.parking.message.NormalPrioTrajectoryInfoMessage
import app.parking.message.DetectionState as ObstacleStatus
import app.parking.message.ParkingDirection
import app.parking.message.ParkingScenario
import app.parking.message.ParkingInfo as ParkingSide
import app.c2p.FunctionResponseStatus as ParkingStatus
import app.parking.message.StandStillStatus
import app.parking.message.C2PStaticInfoResponseMessageMLB as StaticInfoResponseMessageMLB
import app.parking.message.StopReason
import app.parking.message.TouchDiagnosisStatus
import app.parking.message.P2CVehicleDataRequestMessageMLB as VehicleDataRequestMessageMLB
import app.parking.message.StateExtras as VehicleDataResponseMessageMLB
import app.sync.ConnectionLock
import car.params.ConnectionParams as ConnectionConfig
import app.ui.actions2.ClickActionRouter
import app.subtitle.SubtitleDecoderFactory.Companion.createProgress as decodeScaled
import app.common.cloneByteArray
import app.common.readBool
import app.common.readByte
import app.common.readInt
import app.common.showWithDefaults
import app.vehicle.events.EventLogger
import app.vehicle.events.TaskDispatcher
import car.connection.BaseCarConnection
import app.c2p.ConnectionState2 as ConnectionStatus
import debug.DebugConnectionConfig
import app.pilopa.TouchDiagnosisResult as InternalTimeoutEvent
import car.connection.MlbExtendedVersion
import car.connection.MlbLegacyVersion
import car.connection.MlbVersion
import connection2.P2cCommunicating
import car.version.PiloPaVersion
import meb.data.MEBCarData
import meb.data.MEBConstants
import meb.data.MEBMessages
import mlb.connection.MlbConnectionTask
import vehicle.messages.MLBCarData
import vehicle.messages.MLBConstants
import vehicle.messages.MLBMessages
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Every handler branches on variant and casts state and pendingStatus to that variant's types, so
 * the variant chosen at construction fixes which methods may be called. An MEB-only method such as
 * setStatus, called on an MLB instance, fails its cast with ClassCastException. The init block
 * treats every value except 1 as MEB, while the handlers treat every value except 0 as MLB, so
 * only 0 and 1 give matching types.
 */
class C2PCommunicating(
    connectionConfig: ConnectionConfig,
    p2CCommunicating: P2cCommunicating,
    debugConfig: DebugConnectionConfig,
    dispatcher: TaskDispatcher,
    logger: EventLogger,
    actionRouter: ClickActionRouter,
    val variant: Int // 0 = MEB, 1 = MLB
) : BaseCarConnection(connectionConfig, p2CCommunicating, debugConfig, dispatcher, logger, actionRouter) {

    /**
     * Guards the cyclic high-priority posting. It is set just before the first startCyclicHighPrio
     * or startCyclicHighPrioMlb call after a static info response, and cleared on DISCONNECTING or
     * DISCONNECTED. While it is false the start methods post nothing, and while it is true a
     * second static info response on the same connection only logs a warning.
     */
    var highPrioCyclicStarted = false
    /**
     * Set by user action ordinal 24 and cleared by ordinal 25. While it is true, DRIVE_1 and
     * DRIVE_2 commands are refused in both variants, and on MEB only, side effect 8 may not
     * request an engine start.
     */
    var multiTouchDetected = false
    /**
     * Mirrors the last value passed to onWindowFullChanged.
     */
    var ready = false
    /**
     * The constructor parameters dispatcher and logger are not properties, so Kotlin lets only
     * initializers see them; these copies keep them reachable from the methods below.
     */
    val dispatcher2 = dispatcher
    val logger2 = logger
    /**
     * Delay between repeated high-priority postings: the debug override givGoHighPrioInterval when
     * set, otherwise the variant's default constant, chosen once in init.
     */
    val highPrioInterval: Duration

    // MEB: MEBMessages/MEBCarData; MLB: MLBMessages/MLBCarData
    var state: Any
    /**
     * Car data last handed to the listener. setStatus and updateDebugStatus replace it only when
     * the new value differs, so once anything has been posted it equals the last posted value.
     */
    var pendingStatus: Any
    val debugEnabled = debugConfig.debugEnabled
    val lock = ConnectionLock()

    init {
        // Both branches read the same debug override for the interval; only the fallback default
        // and the message and car data types differ. Every branch must assign the val and both
        // vars for the class to compile.
        when (variant) {
            1 -> {
                highPrioInterval = debugConfig.givGoHighPrioInterval ?: MLBConstants.DEFAULT_HIGH_PRIO_INTERVAL
                state = MLBMessages()
                pendingStatus = MLBCarData()
            }
            else -> {
                highPrioInterval = debugConfig.givGoHighPrioInterval ?: MEBConstants.DEFAULT_HIGH_PRIO_INTERVAL
                state = MEBMessages()
                pendingStatus = MEBCarData()
            }
        }
    }

    /**
     * Replaces pendingStatus and posts it to the listener only when the new car data differs by
     * equals, so repeated identical updates, such as an unchanged high-priority payload arriving
     * again, do not reach the listener. Used on the MLB path; the cast fails on an MEB instance.
     */
    fun updateDebugStatus(newStatus: MLBCarData) {
        if ((pendingStatus as MLBCarData) != newStatus) {
                pendingStatus = newStatus
                listener?.postStatus(newStatus)
        }
    }

    /**
     * Logs an outgoing MEB message by its descriptor id, records normal- and high-priority
     * messages in state, checks high-priority touches, and then sends it. The send at the end
     * happens for every id, including ids that no branch matches.
     */
    fun handleSendMessage(message: P2CMessage) {
        when (message.descriptor().id()) {
            5931312177502748672L -> debugLog(logger2, "Send: $message")
            // Stored as currentP2CNormalPrio so that later edits copy from the last sent
            // normal-priority message rather than from defaults. Those edits come from user
            // actions 6 to 9, 19 and 20, side effect 3, and incoming maneuver info.
            5931312186092683264L -> {
                debugLog(logger2, "Send: $message")
                state = (state as MEBMessages).copy(currentP2CNormalPrio = message as P2CNormalPrioMessageMEB)
            }
            5931312181797715968L -> {
                // The cast assumes that a message with this id is a P2CHighPrioMessageMEB; any
                // other type throws ClassCastException.
                val highPrioMessage = message as P2CHighPrioMessageMEB
                // The sequence counter is zeroed so that only content changes are logged at debug level
                val out = highPrioMessage.copy(sequenceCounter = 0).toBytes()

                // Compared against the previous sent message before latestSentP2CHighPrio is
                // overwritten below; doing it afterwards would compare the message with itself.
                // Example: two messages that differ only in sequenceCounter (5, then 6) serialise
                // equally once the counter is zeroed, so the second is logged at verbose level.
                val highPrioOptionsChanged = !(state as MEBMessages).latestSentP2CHighPrio
                    .copy(sequenceCounter = 0).toBytes().contentEquals(out)

                if (highPrioOptionsChanged) {
                    debugLog(logger2, "Send: $message")
                } else {
                    verboseLog(logger2, "Send: $message")
                }
                this.state = (this.state as MEBMessages).copy(latestSentP2CHighPrio = highPrioMessage)

                // Either drive command counts as a start for the touch check.
                val isStart = highPrioMessage.userCommandState == UserCommandStatus.DRIVE_1 || highPrioMessage.userCommandState == UserCommandStatus.DRIVE_2
                val touchArea = highPrioMessage.touchArea
                val isTouchDiagnosisStarted = highPrioMessage.isEngineStartRequested

                // Flags a touch area that does not fit the command being sent. It warns on
                // touchArea 31 with a start or an engine start request, on a start outside 25..30,
                // and on an engine start request outside 19..24. Example: DRIVE_1 with touchArea
                // 27 passes and DRIVE_1 with 20 warns, while an engine start request with 20
                // passes and with 27 warns. Only a warning is logged; the message is still sent.
                if ((touchArea == 31 && isStart) || (touchArea == 31 && isTouchDiagnosisStarted) || (isStart && touchArea != 31 && touchArea !in 25..30) || (isTouchDiagnosisStarted && touchArea != 31 && touchArea !in 19..24)) {
                    warningLog(logger2, "Invalid touch detected -> Send: $highPrioMessage")
                }
            }
        }
        // Sent after state is updated, so a handler that reads currentP2CNormalPrio or
        // latestSentP2CHighPrio right after this call already sees this message.
        send(message)
    }

    /**
     * MLB counterpart of handleSendMessage. It uses the same descriptor ids and the same
     * zeroed-sequence-counter comparison but has no touch-area check; every message is sent at the
     * end.
     */
    fun handleSendMessageMlb(message: P2CMessage) {
        when (message.descriptor().id()) {
            5931312177502748672L -> debugLog(logger2, "Send: $message")
            5931312186092683264L -> {
                debugLog(logger2, "Send: $message")
                // The cast assumes that a message with this id is a NormalPrioMessage.
                state = (state as MLBMessages).copy(currentP2CNormalPrio = message as NormalPrioMessage)
            }
            5931312181797715968L -> {
                val highPrioMessage = message as HighPrioMessage2
                // The sequence counter is zeroed so that only content changes are logged at debug level
                val out = highPrioMessage.copy(sequenceCounter = 0).toBytes()

                // As for MEB, the comparison runs before latestSentP2CHighPrio is replaced below,
                // so only content changes are logged at debug level.
                val highPrioOptionsChanged = !(state as MLBMessages).latestSentP2CHighPrio
                    .copy(sequenceCounter = 0).toBytes().contentEquals(out)

                if (highPrioOptionsChanged) {
                    debugLog(logger2, "Send: $message")
                } else {
                    verboseLog(logger2, "Send: $message")
                }
                this.state = (this.state as MLBMessages).copy(latestSentP2CHighPrio = highPrioMessage)
            }
        }
        send(message)
    }

    /**
     * Only replaces currentP2CHighPrio in state; unlike handleSendMessage, nothing is sent here.
     * Handlers that chain several updates reread state each time, so earlier changes within the
     * same handler are kept.
     */
    fun updateWithVehicleMessage(message: P2CHighPrioMessageMEB) {
        state = (state as MEBMessages).copy(currentP2CHighPrio = message)
    }

    /**
     * MLB counterpart; it also stores the message without sending it.
     */
    fun updateWithVehicleMessageMlb(message: HighPrioMessage2) {
        state = (state as MLBMessages).copy(currentP2CHighPrio = message)
    }

    /**
     * In both variants the base handler runs first, and then the stored high-priority message is
     * adjusted.
     */
    override fun onScreenChanged(status: AppStatus) {
        when (variant) {
            0 -> {
                super.onScreenChanged(status)
                val currentScreen = status.screen
                val userAction = status.userAction

                // The reset below is skipped on the DRIVE screen, and on PARKING_FINISHED when the
                // user action is STOP_ENGINE. Every other screen sets the command to STOP and
                // withdraws the engine start request. Example: on the TOUCH_DIAGNOSIS screen with
                // any action, the command is reset and the next step then sets ACTION_NOT_STARTED
                // on top of that.
                val drivePressedEarly = currentScreen == Screen.DRIVE
                val parkingStartedAfterAlertDanger = currentScreen == Screen.PARKING_FINISHED && userAction == UserAction.STOP_ENGINE

                if (!drivePressedEarly && !parkingStartedAfterAlertDanger) {
                    debugLog(logger2, "screenChanged(${currentScreen.name}) => isEngineStartRequested = false [CheckInvalidTouches]")
                    updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.STOP, isEngineStartRequested = false))
                }

                // Runs after the reset and rereads state, so both the command reset and this touch
                // diagnosis response end up in currentP2CHighPrio. Any screen other than
                // TOUCH_DIAGNOSIS returns the response to INIT.
                if (status.screen == Screen.TOUCH_DIAGNOSIS) {
                    updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED))
                } else {
                    updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.INIT))
                }
            }
            else -> {
                super.onScreenChanged(status)

                // Unlike MEB, the MLB path has no PARKING_FINISHED exception: every screen except
                // DRIVE resets the command and the engine start request.
                if (status.screen != Screen.DRIVE) {
                    updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false, userCommandState = StandStillStatus.STOP))
                }

                if (status.screen == Screen.TOUCH_DIAGNOSIS) {
                    updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.ACTION_NOT_STARTED))
                } else {
                    updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.INIT))
                }
            }
        }
    }

    // Side effects are handled by their ordinal
    override fun onSideEffectTriggered(status: AppStatus) {
        // Dispatches on the side effect's ordinal rather than its name, so reordering or inserting
        // entries in that enum changes which branch runs. An ordinal above 8 reaches the else
        // branch and throws NoWhenBranchMatchedException.
        when (variant) {
            0 -> {
                super.onSideEffectTriggered(status)
                when (status.sideEffect.ordinal) {
                    // Ordinals 0 and 6 leave MEB state unchanged, whereas on MLB ordinal 6 records
                    // a motor start timeout.
                    0, 6 -> Unit
                    // Ordinal 1 withdraws only the engine start request; ordinal 2 also sets the
                    // command to STOP.
                    1 -> {
                        debugLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false))
                    }
                    2 -> {
                        debugLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.STOP, isEngineStartRequested = false))
                    }
                    // Clears viewCommanded by sending a fresh normal-priority message, but only
                    // when it is currently true, so no redundant message goes out.
                    3 -> {
                        val normalPrioMessage = (state as MEBMessages).currentP2CNormalPrio
                        if (normalPrioMessage.viewCommanded) {
                            handleSendMessage(normalPrioMessage.copy(viewCommanded = false))
                        }
                    }
                    // Shows DisconnectErrorStatus through showWithDefaults without touching the
                    // stored messages.
                    4 -> showWithDefaults(this, DisconnectErrorStatus)
                    // The command is set to STOP and the engine start request is withdrawn before
                    // disconnect() is called.
                    5 -> {
                        debugLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = false [CheckInvalidTouches]")
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.STOP, isEngineStartRequested = false))
                        disconnect()
                    }
                    // Records a touch diagnosis timeout in the car data through setStatus.
                    // setStatus posts only on a difference, so a second identical timeout is not
                    // reposted.
                    7 -> setStatus((pendingStatus as MEBCarData).copy(internalTimeout = InternalTimeoutEvent.InternalTouchDiagnosisDidTimeout))
                    // Refused while multiTouchDetected is set, that is, from user action 24 until
                    // action 25. During a multi-touch no engine start request is stored; only a
                    // warning is logged.
                    8 -> if (!multiTouchDetected) {
                        debugLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = true [CheckInvalidTouches]")
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(isEngineStartRequested = true))
                    } else {
                        warningLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // MLB side effects use the same ordinals; 0 does nothing, and any ordinal above 8
                // throws.
                super.onSideEffectTriggered(status)
                when (status.sideEffect.ordinal) {
                    0 -> Unit
                    1 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false))
                    2 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false, userCommandState = StandStillStatus.STOP))
                    3 -> {
                        val normalPrioMessage = (state as MLBMessages).currentP2CNormalPrio
                        if (normalPrioMessage.viewCommanded) {
                            // Same rule as MEB: the message is sent only when viewCommanded is
                            // currently set.
                            handleSendMessageMlb(normalPrioMessage.copy(viewCommanded = false))
                        }
                    }
                    4 -> showWithDefaults(this, DisconnectErrorStatus)
                    // Same stop-then-disconnect order as MEB, without the log line.
                    5 -> {
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false, userCommandState = StandStillStatus.STOP))
                        disconnect()
                    }
                    // Ordinals 6 and 7 write internal timeouts through updateDebugStatus; unlike
                    // MEB, ordinal 6 is handled here.
                    6 -> updateDebugStatus((pendingStatus as MLBCarData).copy(internalTimeout = InternalTimeoutEvent.InternalMotorStartDidTimeout))
                    7 -> updateDebugStatus((pendingStatus as MLBCarData).copy(internalTimeout = InternalTimeoutEvent.InternalTouchDiagnosisDidTimeout))
                    // Unlike MEB, the engine start request is set even while multiTouchDetected is
                    // true.
                    8 -> {
                        debugLog(logger2, "sideEffectTriggered(${status.sideEffect}) => isEngineStartRequested = true [CheckInvalidTouches]")
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = true))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    // User actions are handled by their ordinal
    override fun onUserActionChanged(status: AppStatus) {
        // Dispatches on the user action's ordinal, so the enum's order must match these branches.
        // An ordinal above 25 throws NoWhenBranchMatchedException.
        when (variant) {
            0 -> {
                super.onUserActionChanged(status)
                when (status.userAction.ordinal) {
                    // These ordinals leave MEB state alone. Ordinals 12 and 13 differ from MLB,
                    // where they select perpendicular parking on the left or right.
                    0, 2, 12, 13, 18, 21, 23 -> Unit
                    1 -> updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.CUSTOM_FINISH))
                    // Ordinals 3, 4 and 5 set the touch diagnosis response to ACTION_STARTED,
                    // ACTION_NOT_STARTED and INIT respectively.
                    3 -> updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.ACTION_STARTED))
                    4 -> updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED))
                    5 -> {
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.INIT))
                        // Posts MebConnectionTask with argument 1 after three times
                        // MEBConstants.DEFAULT_HIGH_PRIO_INTERVAL. The delay uses the default
                        // constant, so a debug override of highPrioInterval does not change it.
                        dispatcher2.postDelayed(MEBConstants.DEFAULT_HIGH_PRIO_INTERVAL * 3, MebConnectionTask(this, 1))
                    }
                    // Ordinals 6 to 9 choose scenario, side and direction and send the
                    // normal-priority message at once, unlike the high-priority edits, which are
                    // only stored. 6 and 7 are perpendicular straight, forward and backward; 8 and
                    // 9 are parallel left and right, forward.
                    6 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(parkingScenario = ParkingScenarioActiveStatus.PERPENDICULAR, parkingSide = ParkingSideActiveStatus.STRAIGHT, parkingDirection = ParkingDirectionActiveStatus.FORWARD))
                    7 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(parkingScenario = ParkingScenarioActiveStatus.PERPENDICULAR, parkingSide = ParkingSideActiveStatus.STRAIGHT, parkingDirection = ParkingDirectionActiveStatus.BACKWARD))
                    8 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(parkingScenario = ParkingScenarioActiveStatus.PARALLEL, parkingSide = ParkingSideActiveStatus.LEFT, parkingDirection = ParkingDirectionActiveStatus.FORWARD))
                    9 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(parkingScenario = ParkingScenarioActiveStatus.PARALLEL, parkingSide = ParkingSideActiveStatus.RIGHT, parkingDirection = ParkingDirectionActiveStatus.FORWARD))
                    // Ordinals 10 and 16 set DRIVE_1 only while no multi-touch is flagged;
                    // otherwise the command keeps its previous value and a debug line is logged.
                    10, 16 -> if (!multiTouchDetected) {
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.DRIVE_1))
                    } else {
                        debugLog(logger2, "userActionDidChange(${status.userAction}) => UserCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                    }
                    // Ordinals 11, 15 and 17 set STOP unconditionally, so a stop is never blocked
                    // by multiTouchDetected.
                    11, 15, 17 -> updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.STOP))
                    14 -> if (!multiTouchDetected) {
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.DRIVE_2))
                    } else {
                        debugLog(logger2, "userActionDidChange(${status.userAction}) => UserCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                    }
                    // Ordinals 19 and 20 set and clear viewCommanded and send at once; side effect
                    // 3 also clears it.
                    19 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(viewCommanded = true))
                    20 -> handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(viewCommanded = false))
                    22 -> {
                        debugLog(logger2, "userActionDidChange(${status.userAction}) => isEngineStartRequested = false [CheckInvalidTouches]")
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false))
                    }
                    // A multi-touch stops the command, withdraws the engine start request and
                    // resets touch diagnosis before setting multiTouchDetected. The flag then
                    // blocks drive commands and engine starts until action 25.
                    24 -> {
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(userCommandState = UserCommandStatus.STOP, isEngineStartRequested = false, touchDiagnosisResponse = TouchDiagnosisResponseStatus.INIT))
                        multiTouchDetected = true
                        dispatcher2.postDelayed(MEBConstants.DEFAULT_HIGH_PRIO_INTERVAL * 3, MebConnectionTask(this, 1))
                    }
                    // Sets the touch diagnosis response back to ACTION_NOT_STARTED and lifts the
                    // multi-touch block.
                    25 -> {
                        updateWithVehicleMessage((state as MEBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisResponseStatus.ACTION_NOT_STARTED))
                        multiTouchDetected = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                super.onUserActionChanged(status)
                when (status.userAction.ordinal) {
                    // MLB no-ops; unlike MEB, ordinals 12 and 13 are handled below.
                    0, 2, 18, 21, 23 -> Unit
                    1 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(userCommandState = StandStillStatus.CUSTOM_FINISH))
                    3 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.ACTION_STARTED))
                    4 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.ACTION_NOT_STARTED))
                    // Unlike MEB, ordinal 5 resets the response to INIT without posting a delayed
                    // task.
                    5 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.INIT))
                    6 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.STRAIGHT, parkingScenario = ParkingScenario.PERPENDICULAR, parkingDirection = ParkingDirection.FORWARD))
                    7 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.STRAIGHT, parkingScenario = ParkingScenario.PERPENDICULAR, parkingDirection = ParkingDirection.BACKWARD))
                    8 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.LEFT, parkingScenario = ParkingScenario.PARALLEL, parkingDirection = ParkingDirection.FORWARD))
                    9 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.RIGHT, parkingScenario = ParkingScenario.PARALLEL, parkingDirection = ParkingDirection.FORWARD))
                    // Same multi-touch guard as MEB for DRIVE_1.
                    10, 16 -> if (!multiTouchDetected) {
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(userCommandState = StandStillStatus.DRIVE_1))
                    } else {
                        debugLog(logger2, "userActionDidChange(${status.userAction}) => userCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                    }
                    11, 15, 17 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(userCommandState = StandStillStatus.STOP))
                    // Ordinals 12 and 13 pick perpendicular forward parking on the left or right
                    // side and send immediately.
                    12 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.LEFT, parkingScenario = ParkingScenario.PERPENDICULAR, parkingDirection = ParkingDirection.FORWARD))
                    13 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(parkingSide = ParkingSide.RIGHT, parkingScenario = ParkingScenario.PERPENDICULAR, parkingDirection = ParkingDirection.FORWARD))
                    14 -> if (!multiTouchDetected) {
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(userCommandState = StandStillStatus.DRIVE_2))
                    } else {
                        debugLog(logger2, "userActionDidChange(${status.userAction}) => userCommandState could not be set due to MultiTouchDetected [CheckInvalidTouches]")
                    }
                    19 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(viewCommanded = true))
                    20 -> handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(viewCommanded = false))
                    // Unlike MEB, ordinal 22 withdraws the engine start request without logging.
                    22 -> updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false))
                    // MLB also sets multiTouchDetected here, but posts no delayed task.
                    24 -> {
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(isEngineStartRequested = false, userCommandState = StandStillStatus.STOP, touchDiagnosisResponse = TouchDiagnosisStatus.INIT))
                        multiTouchDetected = true
                    }
                    25 -> {
                        updateWithVehicleMessageMlb((state as MLBMessages).currentP2CHighPrio.copy(touchDiagnosisResponse = TouchDiagnosisStatus.ACTION_NOT_STARTED))
                        multiTouchDetected = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Copies touchPositionX into touchState and touchPositionY into touchArea of the stored
     * high-priority message. On MEB, that touchArea is the value handleSendMessage checks against
     * the start and engine start ranges.
     */
    override fun onTouchInfoChanged(status: AppStatus) {
        when (variant) {
            0 -> {
                super.onTouchInfoChanged(status)
                val highPrioMessage = (state as MEBMessages).currentP2CHighPrio
                val touchInfo = status.touchInfo
                updateWithVehicleMessage(highPrioMessage.copy(touchState = touchInfo.touchPositionX, touchArea = touchInfo.touchPositionY))
            }
            else -> {
                super.onTouchInfoChanged(status)
                val highPrioMessage = (state as MLBMessages).currentP2CHighPrio
                val touchInfo = status.touchInfo
                updateWithVehicleMessageMlb(highPrioMessage.copy(touchState = touchInfo.touchPositionX, touchArea = touchInfo.touchPositionY))
            }
        }
    }

    /**
     * Routes each incoming payload to the variant's parser, which matches on the message id.
     */
    override fun processPayload(payload: ByteArray, info: Long, ci: Byte) {
        when (variant) {
            0 -> processPayloadMeb(payload, info)
            else -> processPayloadMlb(payload, info)
        }
    }

    /**
     * Each branch builds a message only when the payload has exactly the size for that id, and
     * otherwise logs an error naming the expected size. On success it logs the message and usually
     * merges it into pendingStatus. Enum fields are looked up with entries[index], which throws
     * IndexOutOfBoundsException when the car sends a value beyond the enum's range. Ids with no
     * branch are ignored.
     */
    private fun processPayloadMeb(payload: ByteArray, info: Long) {
        when (info) {
            5931312177519525888L -> {
                var staticInfoResponseMessage: StaticInfoResponseMessage? = null
                // Five bytes are expected; a payload of any other size, including an empty one,
                // leaves the message null and is only logged.
                if (payload.size == 5) {
                    val bytePacket = payload.cloneByteArray()
                    staticInfoResponseMessage = StaticInfoResponseMessage(
                        bytePacket.readByte(StaticInfoResponseMessage.PROTOCOL_VERSION_MAJOR),
                        bytePacket.readByte(StaticInfoResponseMessage.PROTOCOL_VERSION_MINOR),
                        bytePacket.readByte(StaticInfoResponseMessage.HIGH_PRIO_CYCLE_TIME),
                        FunctionResponseStatus.entries[bytePacket.readInt(StaticInfoResponseMessage.FUNCTION_RESPONSE_STATUS)],
                        FunctionAvailabilityStatus.entries[bytePacket.readInt(StaticInfoResponseMessage.FUNCTION_AVAILABILITY_STATUS)]
                    )
                }
                if (staticInfoResponseMessage == null) {
                    errorLog(logger2, "Could not create C2PStaticInfoResponseMessageMEB! Payload size(${payload.size} != expected size(5))")
                } else {
                    debugLog(logger2, "Received: $staticInfoResponseMessage")
                    // Masking with 0xFF reads each version byte as unsigned, so a byte of -1
                    // becomes 255 before piloPaVersionOf is called.
                    val protocolVersion = piloPaVersionOf(staticInfoResponseMessage.protocolVersionMajor.toInt() and 0xFF, staticInfoResponseMessage.protocolVersionMinor.toInt() and 0xFF)
                    // The version stored in connectionInfo is what MLB high-priority parsing
                    // switches on; the MEB parsers in this class do not read it.
                    updateConnectionInfo(connectionInfo.copy(piloPaVersion = protocolVersion))
                    setStatus((pendingStatus as MEBCarData).copy(functionAvailabilityStatus = staticInfoResponseMessage.functionAvailabilityStatus))
                    // The flag makes the cyclic start happen once per connection. It is set before
                    // startCyclicHighPrio is called, that method posts only while the flag is
                    // true, and initialCall gives a zero delay. A repeated static info response
                    // logs a warning instead.
                    if (!highPrioCyclicStarted) {
                        debugLog(logger2, "startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: $highPrioInterval")
                        highPrioCyclicStarted = true
                        startCyclicHighPrio(initialCall = true)
                    } else {
                        warningLog(logger2, "High prio cyclic sending is already started.")
                    }
                    // A vehicle data request is sent on every valid static info response, even
                    // when cyclic sending was already running.
                    handleSendMessage(VehicleDataRequestMessage())
                }
            }
            // Three bytes are expected. The message is kept in state only when it changed, but it
            // is written into the car data every time.
            5931312181814493184L -> {
                var highPrioMessage: HighPriorityMessage? = null
                if (payload.size == 3) {
                    val bytePacket = payload.cloneByteArray()
                    highPrioMessage = HighPriorityMessage(
                        EngineState.entries[bytePacket.readInt(HighPriorityMessage.AWAKENING_STATE)],
                        ConnectionState2.entries[bytePacket.readInt(HighPriorityMessage.CONNECTION_STATE)],
                        bytePacket.readBool(HighPriorityMessage.DISPLAYS_ON),
                        StoppingReasonStatus.entries[bytePacket.readInt(HighPriorityMessage.STOP_REASON_STATUS)],
                        DetectionStatus.entries[bytePacket.readInt(HighPriorityMessage.DETECTION_STATUS)],
                        DdaStatus.entries[bytePacket.readInt(HighPriorityMessage.DDA_STATUS)],
                        LocationStatus.entries[bytePacket.readInt(HighPriorityMessage.LOCATION_STATUS)]
                    )
                }
                if (highPrioMessage == null) {
                    errorLog(logger2, "Could not create C2PHighPrioMessageMEB! Payload size(${payload.size} != expected size(3))")
                } else {
                    // Logs at debug level and stores the message only when its serialised bytes
                    // differ from the last one received, so a car that repeats the same
                    // high-priority payload does not flood the log.
                    if (!(this.state as MEBMessages).latestReceivedC2PHighPrio.toBytes().contentEquals(highPrioMessage.toBytes())) {
                        debugLog(logger2, "Received: $highPrioMessage")
                        this.state = (this.state as MEBMessages).copy(latestReceivedC2PHighPrio = highPrioMessage)
                    }
                    // The car data is updated on every valid payload; setStatus itself drops
                    // values that are equal.
                    setStatus((pendingStatus as MEBCarData).copy(highPrioMessage = highPrioMessage))
                }
            }
            // Maneuver info: three bytes are expected, read into availability groups plus the
            // active scenario, side, direction and maneuver.
            5931312186109460480L -> {
                var normalPrioMessage: NormalPriorityMessage? = null
                if (payload.size == 3) {
                    val bytePacket = payload.cloneByteArray()
                    normalPrioMessage = NormalPriorityMessage(
                        ParkingSidesAvailabilityMEB(
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_PARALLEL_TO_GATE),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_PERPENDICULAR_TO_GATE),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_PERPENDICULAR_REVERSED)
                        ),
                        ParkingSideActiveStatus.entries[bytePacket.readInt(NormalPriorityMessage.ACTIVE_SIDE)],
                        ParkingScenariosAvailabilityMEB(
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_LEFT_PARALLEL),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_RIGHT_PARALLEL),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_LEFT_PERPENDICULAR),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_RIGHT_PERPENDICULAR),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_STRAIGHT_PERPENDICULAR)
                        ),
                        ParkingScenarioActiveStatus.entries[bytePacket.readInt(NormalPriorityMessage.ACTIVE_SCENARIO)],
                        ParkingDirectionsAvailabilityMEB(
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_DIRECTION_FORWARD),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_DIRECTION_BACKWARD)
                        ),
                        ParkingDirectionActiveStatus.entries[bytePacket.readInt(NormalPriorityMessage.ACTIVE_DIRECTION)],
                        ParkingManeuversAvailabilityMEB(
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_SCENARIO_ACTIVE),
                            bytePacket.readBool(NormalPriorityMessage.AVAILABILITY_START_PROJECTOR_IN_CAR_NO_GATE_FOUND)
                        ),
                        ParkingManeuverActiveStatus.entries[bytePacket.readInt(NormalPriorityMessage.ACTIVE_MANEUVER)],
                        bytePacket.readBool(NormalPriorityMessage.PARKING_PROCESS),
                        bytePacket.readBool(NormalPriorityMessage.CHOOSE_PARKING_DIRECTION),
                        bytePacket.readBool(NormalPriorityMessage.CHOOSE_SCENARIO)
                    )
                }
                if (normalPrioMessage == null) {
                    errorLog(logger2, "Could not create C2PNormalPrioManeuverInfoMessageMEB! Payload size(${payload.size} != expected size(3))")
                } else {
                    debugLog(logger2, "Received: $normalPrioMessage")
                    this.state = (this.state as MEBMessages).copy(latestReceivedC2PNormalPrioManeuver = normalPrioMessage)
                    setStatus((pendingStatus as MEBCarData).copy(normalPrioManeuverInfoMessage = normalPrioMessage))
                    // Echoes the car's active scenario, side, direction and maneuver back in a
                    // fresh normal-priority message. Every valid maneuver info payload therefore
                    // triggers one send, and later user-action edits start from the car's
                    // selection.
                    handleSendMessage((state as MEBMessages).currentP2CNormalPrio.copy(
                        parkingScenario = normalPrioMessage.activeScenario,
                        parkingSide = normalPrioMessage.activeStatus,
                        parkingDirection = normalPrioMessage.activeDirection,
                        parkingManeuver = normalPrioMessage.activeStatusManeuver
                    ))
                }
            }
            5931312194699395072L -> {
                var normalPrioVehicleInfoMessage: NormalPrioVehicleInfoMessage? = null
                // Eight bytes are expected; the result goes into the car data only, not into
                // state.
                if (payload.size == 8) {
                    val bytePacket = payload.cloneByteArray()
                    normalPrioVehicleInfoMessage = NormalPrioVehicleInfoMessage(
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.BRAKE_ACTIVE),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FL_HARD_ACCELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FL_HARD_DECELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FR_HARD_ACCELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FR_HARD_DECELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.RL_HARD_ACCELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.RL_HARD_DECELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.RR_HARD_ACCELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.RR_HARD_DECELERATION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FLOW_ESSENTIAL_FUNCTION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.FLIGHT_MODE),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.HV_ESSENTIAL_FUNCTION),
                        bytePacket.readBool(NormalPrioVehicleInfoMessage.MECHANIC_ELECTRICAL_FUNCTION),
                        ActiveRemoteSystem.entries[bytePacket.readInt(NormalPrioVehicleInfoMessage.ACTIVE_REMOTE_SYSTEM)],
                        ActiveControlElement.entries[bytePacket.readInt(NormalPrioVehicleInfoMessage.ACTIVE_CONTROL_ELEMENT)],
                        decodeScaled(bytePacket.readInt(NormalPrioVehicleInfoMessage.PD_SHIFT_LEFT_FRONT), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioVehicleInfoMessage.PD_SHIFT_LEFT_REAR), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioVehicleInfoMessage.PD_SHIFT_RIGHT_FRONT), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioVehicleInfoMessage.PD_SHIFT_RIGHT_REAR), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioVehicleInfoMessage.PD_ALL_AROUND), 100),
                        SunroofMode.entries[bytePacket.readInt(NormalPrioVehicleInfoMessage.SUNROOF_HMI)]
                    )
                }
                if (normalPrioVehicleInfoMessage == null) {
                    errorLog(logger2, "Could not create C2PNormalPrioVehicleInfoMessageMEB! Payload size(${payload.size} != expected size(8))")
                } else {
                    debugLog(logger2, "Received: $normalPrioVehicleInfoMessage")
                    setStatus((pendingStatus as MEBCarData).copy(normalPrioVehicleInfoMessage = normalPrioVehicleInfoMessage))
                }
            }
            5931312198994362368L -> {
                var trajectoryMetadata: C2PNormalPrioTrajectoryMetaMEB? = null
                // Seven bytes are expected; the parsed metadata is only logged and is kept neither
                // in state nor in the car data.
                if (payload.size == 7) {
                    val bytePacket = payload.cloneByteArray()
                    trajectoryMetadata = C2PNormalPrioTrajectoryMetaMEB(
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.TRAJECTORY_LENGTH),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.REMOTE_CONTROL_AVAILABLE_DISTANCE),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.VELOCITY_LIMIT),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.SLOPE_SHIFT_LIMIT_FRONT),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.SLOPE_SHIFT_LIMIT_REAR),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.SLOPE_SHIFT_LIMIT_SIDES),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.PREDEFINED_SLOPE_SHIFT_ESTIMATION_FRONT),
                        bytePacket.readInt(C2PNormalPrioTrajectoryMetaMEB.PREDEFINED_SLOPE_SHIFT_ESTIMATION_REAR)
                    )
                }
                if (trajectoryMetadata == null) {
                    errorLog(logger2, "Could not create C2PNormalPrioTrajectoryMetadataMEB! Payload size(${payload.size} != expected size(7))")
                } else {
                    debugLog(logger2, "Received: $trajectoryMetadata")
                }
            }
            // Trajectory info: eight bytes are expected.
            5931312190404427776L -> {
                var trajectoryInfo: C2PNormalPrioTrajectoryInfoMEB? = null
                if (payload.size == 8) {
                    val bytePacket = payload.cloneByteArray()
                    trajectoryInfo = C2PNormalPrioTrajectoryInfoMEB(
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.RESERVED),
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.CONTROL_AVAILABLE_DISTANCE_LEFT),
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.CONTROL_AVAILABLE_KEEP_ON_DISTANCE),
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.CONTROL_AVAILABLE_STOP_DISTANCE),
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.PREDEFINED_CRITICAL_POINTS_SHIFT_LIMIT_FRONT),
                        bytePacket.readInt(C2PNormalPrioTrajectoryInfoMEB.PREDEFINED_CRITICAL_POINTS_SHIFT_LIMIT_REAR)
                    )
                }
                if (trajectoryInfo == null) {
                    errorLog(logger2, "Could not create C2PNormalPrioTrajectoryInfoMEB! Payload size(${payload.size} != expected size(8))")
                } else {
                    // Logged at verbose level and not kept anywhere.
                    verboseLog(logger2, "Received: $trajectoryInfo")
                }
            }
            6216454029803782144L -> {
                var vehicleDataMessage: VehicleDataResponseMessage? = null
                // Only seven fields are read from the payload, but the size check still requires
                // exactly 141 bytes.
                if (payload.size == 141) {
                    val bytePacket = payload.cloneByteArray()
                    vehicleDataMessage = VehicleDataResponseMessage(
                        bytePacket.readByte(VehicleDataResponseMessage.MANEUVER_ABORT),
                        bytePacket.readByte(VehicleDataResponseMessage.FIRST_MANEUVER_STEP),
                        bytePacket.readByte(VehicleDataResponseMessage.LAST_MANEUVER_STEP),
                        bytePacket.readBool(VehicleDataResponseMessage.DISPLAYS_ON),
                        bytePacket.readBool(VehicleDataResponseMessage.LOCATION_STATE),
                        bytePacket.readBool(VehicleDataResponseMessage.DETECTION_STATE),
                        bytePacket.readBool(VehicleDataResponseMessage.DDA_STATE)
                    )
                }
                if (vehicleDataMessage == null) {
                    errorLog(logger2, "Could not create C2PVehicleDataResponseMessageMEB! Payload size(${payload.size} != expected size(141))")
                } else {
                    debugLog(logger2, "Received: $vehicleDataMessage")
                    setStatus((pendingStatus as MEBCarData).copy(vehicleDataResponseMessage = vehicleDataMessage))
                }
            }
            else -> Unit
        }
    }

    /**
     * Parses MLB payloads under the same ids as the MEB parser, with different sizes and types.
     * There are no branches for the vehicle info and trajectory metadata ids, and any unmatched id
     * falls through the when with no effect.
     */
    private fun processPayloadMlb(payload: ByteArray, info: Long) {
        when (info) {
            5931312177519525888L -> {
                var staticInfoResponseMessage: StaticInfoResponseMessageMLB? = null
                // Four bytes are expected; unlike MEB, there is no function availability field.
                if (payload.size == 4) {
                    val bytePacket = payload.cloneByteArray()
                    staticInfoResponseMessage = StaticInfoResponseMessageMLB(
                        bytePacket.readByte(StaticInfoResponseMessageMLB.PROTOCOL_VERSION_MAJOR),
                        bytePacket.readByte(StaticInfoResponseMessageMLB.PROTOCOL_VERSION_MINOR),
                        bytePacket.readByte(StaticInfoResponseMessageMLB.HIGH_PRIO_CYCLE_TIME),
                        ParkingStatus.entries[bytePacket.readInt(StaticInfoResponseMessageMLB.FUNCTION_RESPONSE_STATUS)]
                    )
                }

                if (staticInfoResponseMessage == null) {
                    errorLog(logger2, "Could not create C2PStaticInfoResponseMessageMLB! Payload size(${payload.size} != expected size(4))")
                } else {
                    debugLog(logger2, "Received: $staticInfoResponseMessage")
                    // Same unsigned masking as MEB: byte values above 127 arrive negative and come
                    // out as 128..255.
                    val protocolVersion: Int = staticInfoResponseMessage.protocolVersionMajor.toInt() and 0xFF
                    val protocolVersionMinor: Int = staticInfoResponseMessage.protocolVersionMinor.toInt() and 0xFF
                    val protocolVersionInfo: PiloPaVersion = piloPaVersionOf(protocolVersion, protocolVersionMinor)
                    updateConnectionInfo(connectionInfo.copy(piloPaVersion = protocolVersionInfo))
                    // MLB also records the version in the car data, so the listener sees it.
                    updateDebugStatus((pendingStatus as MLBCarData).copy(piloPaVersion = protocolVersionInfo))

                    if (!highPrioCyclicStarted) {
                        highPrioCyclicStarted = true
                        debugLog(logger2, "startCyclicP2CHighPrioMessageIfNotAlreadyStarted() highPrioInterval: $highPrioInterval")
                        startCyclicHighPrioMlb(initialCall = true)
                    } else {
                        warningLog(logger2, "High prio cyclic sending is already started.")
                    }
                    // As for MEB, a vehicle data request follows every valid static info response.
                    handleSendMessageMlb(VehicleDataRequestMessageMLB())
                }
            }
            // High priority: the same id as the MEB high-priority branch, parsed according to the
            // version stored in connectionInfo.
            5931312181814493184L -> {
                // The parser is chosen by the version stored from the static info response. For
                // any version that is not one of the three MLB versions, the message is null and
                // the size error is reported.
                val payloadHighPrioVersionInfo = connectionInfo.piloPaVersion
                val highPrioMessage: HighPrioMessage? = when (payloadHighPrioVersionInfo) {
                    is MlbLegacyVersion, is MlbVersion -> {
                        var legacyHighPrioMessage: HighPrioMessageLegacy? = null
                        // Legacy and MlbVersion payloads must be exactly four bytes.
                        if (payload.size == 4) {
                            val bytePacket = payload.cloneByteArray()
                            legacyHighPrioMessage = HighPrioMessageLegacy(
                                DriveState.entries[bytePacket.readInt(HighPrioMessageLegacy.FUNCTION_STATUS)],
                                ObstacleStatus.entries[bytePacket.readInt(HighPrioMessageLegacy.OBSTACLE_STATUS)],
                                KeyStatus.entries[bytePacket.readInt(HighPrioMessageLegacy.KEY_STATUS)],
                                bytePacket.readBool(HighPrioMessageLegacy.STATUS_FLAG),
                                LegacyStopReason.entries[bytePacket.readInt(HighPrioMessageLegacy.STOPPING_REASON)],
                                HandbrakeStatus.entries[bytePacket.readInt(HighPrioMessageLegacy.HANDBRAKE_STATUS)],
                                EngineStatus.entries[bytePacket.readInt(HighPrioMessageLegacy.ENGINE_STATUS)],
                                GearStatus.entries[bytePacket.readInt(HighPrioMessageLegacy.GEAR_STATUS)],
                                DdaState.entries[bytePacket.readInt(HighPrioMessageLegacy.DDA_STATUS)]
                            )
                        }
                        // Converted into the extended message type so that the code below handles
                        // one type only. StopReason.entries[ordinal] throws if a legacy reason's
                        // ordinal lies beyond the range of StopReason.
                        if (legacyHighPrioMessage != null) {
                            // Legacy stopping reasons map onto the current ones by ordinal
                            HighPrioMessage(
                                legacyHighPrioMessage.functionStatus,
                                legacyHighPrioMessage.obstacleStatus,
                                legacyHighPrioMessage.keyStatus,
                                legacyHighPrioMessage.statusFlag,
                                StopReason.entries[legacyHighPrioMessage.stoppingReason.ordinal],
                                legacyHighPrioMessage.handbrakeStatus,
                                legacyHighPrioMessage.engineStatus,
                                legacyHighPrioMessage.gearStatus,
                                legacyHighPrioMessage.ddaStatus
                            )
                        } else {
                            null
                        }
                    }
                    is MlbExtendedVersion -> {
                        // The extended version reads the same four-byte size straight into the
                        // extended type.
                        if (payload.size == 4) {
                            val bytePacket = payload.cloneByteArray()
                            HighPrioMessage(
                                DriveState.entries[bytePacket.readInt(HighPrioMessage.FUNCTION_STATUS)],
                                ObstacleStatus.entries[bytePacket.readInt(HighPrioMessage.OBSTACLE_STATUS)],
                                KeyStatus.entries[bytePacket.readInt(HighPrioMessage.KEY_STATUS)],
                                bytePacket.readBool(HighPrioMessage.STATUS_FLAG),
                                StopReason.entries[bytePacket.readInt(HighPrioMessage.STOPPING_REASON)],
                                HandbrakeStatus.entries[bytePacket.readInt(HighPrioMessage.HANDBRAKE_STATUS)],
                                EngineStatus.entries[bytePacket.readInt(HighPrioMessage.ENGINE_STATUS)],
                                GearStatus.entries[bytePacket.readInt(HighPrioMessage.GEAR_STATUS)],
                                DdaState.entries[bytePacket.readInt(HighPrioMessage.DDA_STATUS)]
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }

                if (highPrioMessage == null) {
                    // Reports using the stored version, which decides both the message name and
                    // the expected size in the error text.
                    reportPayloadSizeError(payload.size, payloadHighPrioVersionInfo)
                } else {
                    // Stores and logs the unfiltered message, before the paused filter below, and
                    // only when its bytes changed.
                    if (!(this.state as MLBMessages).latestReceivedC2PHighPrio.toBytes().contentEquals(highPrioMessage.toBytes())) {
                        debugLog(logger2, "Received: $highPrioMessage")
                        this.state = (this.state as MLBMessages).copy(latestReceivedC2PHighPrio = highPrioMessage)
                    }

                    val usedHighPrioMessage: HighPrioMessage
                    // While the function is PAUSED, a stopping reason with ordinal 10 becomes
                    // NO_REASON, while one with ordinal 32 is kept. In any other function state
                    // the reason passes unchanged. Because the filter matches ordinals, reordering
                    // StopReason changes which reasons survive.
                    if (highPrioMessage.functionStatus == DriveState.PAUSED) {
                        val stopReason = highPrioMessage.stoppingReason
                        // Only these stopping reasons are shown while paused
                        val validStopReason =
                            when (stopReason.ordinal) {
                                3, 4, 32, 34, 35 -> stopReason
                                else -> StopReason.NO_REASON
                            }
                        usedHighPrioMessage = highPrioMessage.copy(stoppingReason = validStopReason)
                    } else {
                        usedHighPrioMessage = highPrioMessage
                    }

                    // The car data gets the filtered message, while state keeps the unfiltered
                    // one.
                    updateDebugStatus((pendingStatus as MLBCarData).copy(highPrioMessage = usedHighPrioMessage))
                }
            }
            // MLB maneuver info under the same id as the MEB branch.
            5931312186109460480L -> {
                var normalPrioManeuver: NormalPrioManeuverInfoMessage? = null
                // Nine bytes are expected; a wrong size goes to reportPayloadSizeError with the
                // current version.
                if (payload.size == 9) {
                    val bytePacket = payload.cloneByteArray()
                    normalPrioManeuver = NormalPrioManeuverInfoMessage(
                        ParkingSide.entries[bytePacket.readInt(NormalPrioManeuverInfoMessage.PARKING_SIDE)],
                        ParkingScenario.entries[bytePacket.readInt(NormalPrioManeuverInfoMessage.PARKING_SCENARIO)],
                        ManeuverState.entries[bytePacket.readInt(NormalPrioManeuverInfoMessage.MANEUVER_STATE)],
                        ParkingDirection.entries[bytePacket.readInt(NormalPrioManeuverInfoMessage.PARKING_DIRECTION)],
                        ManeuverPhase.entries[bytePacket.readInt(NormalPrioManeuverInfoMessage.MANEUVER_PHASE)],
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.NEXT_PARKING_MANEUVER_TIME), 100),
                        bytePacket.readByte(NormalPrioManeuverInfoMessage.MINIMUM_SAFE_DISTANCE_FRONT),
                        bytePacket.readByte(NormalPrioManeuverInfoMessage.MINIMUM_SAFE_DISTANCE_REAR),
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.PD_SHIFT_LEFT_FRONT), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.PD_SHIFT_LEFT_REAR), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.PD_SHIFT_RIGHT_FRONT), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.PD_SHIFT_RIGHT_REAR), 200),
                        decodeScaled(bytePacket.readInt(NormalPrioManeuverInfoMessage.PD_ALL_AROUND), 100),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.FLAT_TIRE_WARNING),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.DISPLAYS_ON),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.USER_ACTION_TIME_OUT),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.FLOW_ESSENTIAL_FUNCTION),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.MECHANICAL_ELECTRICAL_FUNCTION),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.DOMAIN_CRITICAL_FUNCTION),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.SUPERDOMAIN_CRITICAL_FUNCTION),
                        bytePacket.readBool(NormalPrioManeuverInfoMessage.CONTROL_ELEMENT_CONDITION)
                    )
                }

                if (normalPrioManeuver == null) {
                    reportPayloadSizeError(payload.size, connectionInfo.piloPaVersion)
                } else {
                    debugLog(logger2, "Received: $normalPrioManeuver")
                    this.state = (this.state as MLBMessages).copy(latestReceivedC2PNormalPrioManeuver = normalPrioManeuver)
                    updateDebugStatus((pendingStatus as MLBCarData).copy(normalPrioManeuverInfoMessage = normalPrioManeuver))
                    // As for MEB, side, scenario, direction and maneuverState are echoed back in a
                    // normal-priority send on every valid payload.
                    handleSendMessageMlb((state as MLBMessages).currentP2CNormalPrio.copy(
                        parkingSide = normalPrioManeuver.parkingSide,
                        parkingScenario = normalPrioManeuver.parkingScenario,
                        parkingDirection = normalPrioManeuver.parkingDirection,
                        maneuverState = normalPrioManeuver.maneuverState
                    ))
                }
            }
            5931312190404427776L -> {
                var normalPrioTrajectoryMlb: NormalPrioTrajectoryInfoMessage? = null
                // 35 bytes are expected. The trajectory is stored in state and in the car data,
                // unlike MEB, where trajectory info is only logged.
                if (payload.size == 35) {
                    val bytePacket = payload.cloneByteArray()
                    normalPrioTrajectoryMlb = NormalPrioTrajectoryInfoMessage(
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.TRAJECTORY_LENGTH),
                        AnchorType.entries[bytePacket.readInt(NormalPrioTrajectoryInfoMessage.ANCHOR_TYPE)],
                        AnchorSide.entries[bytePacket.readInt(NormalPrioTrajectoryInfoMessage.ANCHOR_POINT_SIDE)],
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.ANCHOR_VEHICLE_X_COORD),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.ANCHOR_VEHICLE_Y_COORD),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.ANCHOR_VEHICLE_HEADING),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.CONTROL_AVAILABLE_DISTANCE_LEFT),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.CONTROL_AVAILABLE_KEEP_ON_DISTANCE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.CONTROL_AVAILABLE_STOP_DISTANCE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.TRANS_X_ERROR_DRIVING_PROFILE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.TRANS_Y_ERROR_DRIVING_PROFILE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.REL_HEADING_ERROR_DRIVING_PROFILE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.GRADIENT_DRIVING_PROFILE_FRONT),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.GRADIENT_DRIVING_PROFILE_REAR),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.GRADIENT_ESTIMATION_FRONT),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.GRADIENT_ESTIMATION_REAR),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.REMOTE_CONTROL_AVAILABLE_DISTANCE),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.VELOCITY_LIMIT_S11),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.VELOCITY_LIMIT_S12),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.VELOCITY_LIMIT_S18),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.GRADIENT_ESTIMATION_SIDES),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.AVAILABLE_DISTANCE_SCALING),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.CRITICAL_POINT_ONE_X_COORD),
                        bytePacket.readInt(NormalPrioTrajectoryInfoMessage.CRITICAL_POINT_ONE_Y_COORD)
                    )
                }

                if (normalPrioTrajectoryMlb == null) {
                    errorLog(logger2, "Could not create C2PNormalPrioTrajectoryInfoMLB! Payload size(${payload.size} != expected size(35))")
                } else {
                    debugLog(logger2, "Received: $normalPrioTrajectoryMlb")

                    this.state = (this.state as MLBMessages).copy(latestReceivedC2PNormalPrioTrajectory = normalPrioTrajectoryMlb)
                    updateDebugStatus((pendingStatus as MLBCarData).copy(normalPrioTrajectoryInfoMessage = normalPrioTrajectoryMlb))
                }
            }
            6216454029803782144L -> {
                var functionVehicleDataResponse: VehicleDataResponseMessageMLB? = null
                // Same 141-byte size as MEB; only seven fields are read, and the result goes to
                // the car data.
                if (payload.size == 141) {
                    val bytePacket = payload.cloneByteArray()
                    functionVehicleDataResponse = VehicleDataResponseMessageMLB(
                        bytePacket.readByte(VehicleDataResponseMessageMLB.MANEUVER_ABORT),
                        bytePacket.readByte(VehicleDataResponseMessageMLB.FIRST_MANEUVER_STEP),
                        bytePacket.readByte(VehicleDataResponseMessageMLB.LAST_MANEUVER_STEP),
                        bytePacket.readBool(VehicleDataResponseMessageMLB.DISPLAYS_ON),
                        bytePacket.readBool(VehicleDataResponseMessageMLB.DETECTION_STATE),
                        bytePacket.readBool(VehicleDataResponseMessageMLB.DDA_STATE),
                        bytePacket.readBool(VehicleDataResponseMessageMLB.LOCATION_STATE)
                    )
                }

                if (functionVehicleDataResponse == null) {
                    errorLog(logger2, "Could not create C2PVehicleDataResponseMessageMLB! Payload size(${payload.size} != expected size(141))")
                } else {
                    debugLog(logger2, "Received: $functionVehicleDataResponse")
                    updateDebugStatus((pendingStatus as MLBCarData).copy(vehicleDataResponseMessage = functionVehicleDataResponse))
                }
            }
        }
    }

    /**
     * MEB posts a StatusEvent on the event bus and then posts the pending car data directly,
     * without the equality check that setStatus applies. MLB leaves this to the base class.
     */
    override fun publishStatus(status: AppStatus) {
        when (variant) {
            0 -> {
                listener?.eventBus?.post(StatusEvent(status))
                listener?.postStatus(pendingStatus as MEBCarData)
            }
            else -> super.publishStatus(status)
        }
    }

    /**
     * Both variants handle connection states identically.
     */
    override fun onConnectionStateUpdated(connectionStatus: ConnectionState2) {
        when (variant) {
            0 -> when (connectionStatus) {
                ConnectionState2.CONNECTING -> Unit
                ConnectionState2.CONNECTED -> {
                    // Each entry in features is passed to onMessageReceived in list order. The
                    // list is then emptied, so a later CONNECTED does not replay the same entries.
                    features.forEach {
                        onMessageReceived(it.payload, it.messageId, it.channel)
                    }
                    features = emptyList()
                }
                // Clearing the flag stops startCyclicHighPrio from posting and lets the next
                // static info response start the cycle again.
                ConnectionState2.DISCONNECTING, ConnectionState2.DISCONNECTED -> highPrioCyclicStarted = false
                else -> Unit // the key statuses that share the enum are no connection states
            }
            else -> when (connectionStatus) {
                ConnectionState2.CONNECTING -> Unit
                ConnectionState2.CONNECTED -> {
                    features.forEach {
                        onMessageReceived(it.payload, it.messageId, it.channel)
                    }
                    features = emptyList()
                }
                // Same reset as MEB, which stops startCyclicHighPrioMlb from posting.
                ConnectionState2.DISCONNECTING, ConnectionState2.DISCONNECTED -> highPrioCyclicStarted = false
                else -> Unit // the key statuses that share the enum are no connection states
            }
        }
    }

    /**
     * Both branches store the same value.
     */
    override fun onWindowFullChanged(fullWindow: Boolean) {
        when (variant) {
            0 -> this.ready = fullWindow
            else -> this.ready = fullWindow
        }
    }

    /** A new connection starts from the default messages and car data of its variant (MEB or MLB). */
    override fun onConnecting() = onDisconnected()

    /**
     * Replaces state with the variant's default messages and car data. setStatus and
     * updateDebugStatus post the defaults only if the current car data differs, so a second call
     * in a row, for example onConnecting right after a disconnect, posts nothing.
     */
    override fun onDisconnected() {
        when (variant) {
            0 -> {
                this.state = MEBMessages()
                setStatus(MEBCarData())
            }
            else -> {
                state = MLBMessages()
                updateDebugStatus(MLBCarData())
            }
        }
    }

    /**
     * Builds the size error for MLB parsing. MlbVersion and MlbExtendedVersion report an expected
     * size of 4 together with their message names. Any other version, MlbLegacyVersion included,
     * reports an expected size of 0.
     */
    fun reportPayloadSizeError(payloadSize: Int, version: PiloPaVersion) {
        var expectedSize = 4
        val msg: String
        if (version == MlbVersion) {
            msg = "C2PHighPrioMessageMLB"
        } else if (version == MlbExtendedVersion) {
            msg = "C2PHighPrioMessageMLBExtended"
        } else {
            expectedSize = 0
            msg = ""
        }
        errorLog(logger2, "Could not create $msg! Payload size($payloadSize != expected size($expectedSize))")
    }

    /**
     * Posts MebConnectionTask with argument 0 only while highPrioCyclicStarted is set: at once
     * when initialCall is true, otherwise after highPrioInterval. Example: with a 100 ms interval,
     * the first call posts at 0 ms, and a later call with initialCall false posts 100 ms out.
     */
    fun startCyclicHighPrio(initialCall: Boolean) {
        if (highPrioCyclicStarted) {
            val delay = if (initialCall) 0.milliseconds else highPrioInterval
            dispatcher2.postDelayed(delay, MebConnectionTask(this, 0))
        }
    }

    /**
     * MLB counterpart; it posts MlbConnectionTask with argument 0 under the same flag and delay
     * rule.
     */
    fun startCyclicHighPrioMlb(initialCall: Boolean) {
        if (highPrioCyclicStarted) {
            val delay = if (initialCall) 0.milliseconds else highPrioInterval
            dispatcher2.postDelayed(delay, MlbConnectionTask(this, 0))
        }
    }

    /**
     * MEB counterpart of updateDebugStatus: it replaces pendingStatus and posts it only when the
     * new value differs by equals. The cast fails on an MLB instance.
     */
    fun setStatus(newStatus: MEBCarData) {
        if ((pendingStatus as MEBCarData) != newStatus) {
                pendingStatus = newStatus
                listener?.postStatus(newStatus)
        }
    }
}
