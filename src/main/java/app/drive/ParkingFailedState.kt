/*
 * Turns failure reports from scenario states, sensor states, connection states and vehicle events
 * into one alert held in commissionWithSpecs. That field sends a message through eventDispatcher
 * only when the new alert is unequal to the one it holds. Each handler passes its data to
 * createFailureAction, where a connection status outranks a warning reason and a warning reason
 * outranks a timeout failure cause; anything else yields no alert. Connection errors also drive
 * failureLatched, which sends a separate on/off message once per switch between an error with
 * status and a retry. RECONNECT is the only command listed in stopCommands.
 */
package app.drive

import app.alerts.AirSuspensionHeightNio
import app.alerts.AppointmentViewModel
import app.alerts.ChargeLevelLow
import app.alerts.ChargingPlugPlugged
import app.alerts.ChargingSessionViewModel
import app.alerts.Connection
import app.alerts.CountryNotAllowed
import app.alerts.DoorsAndFlaps
import app.alerts.EventSink
import app.alerts.FunctionNotAvailableTyped
import app.alerts.GarageDoorOpenAlert
import app.alerts.InteractionDetectedAlert
import app.alerts.IntrusionVehicleSystemAlert
import app.alerts.KeyInsideInteriorAlert
import app.alerts.KeyOutOfRangeAlert
import app.alerts.KeySwitchOperatedAlert
import app.alerts.MalFunctionAlert
import app.alerts.MaxDistanceReachedAlert
import app.alerts.MaxMovesReached
import app.alerts.MultipleKeysDetected
import app.alerts.NoContinuationOfTheJourney
import app.alerts.ObstacleDetected
import app.alerts.OffRoadActive
import app.alerts.PPErrorKeyAuthorizer
import app.alerts.PPLossPOSOK
import app.alerts.ParkingSpaceTooSmall
import app.alerts.ReceptionObstructed
import app.alerts.RouteNotTrained
import app.alerts.ShuntingAreaTooSmall
import app.alerts.StandbyIncreasedDrivingResistance
import app.alerts.StatusResolver
import app.alerts.TerminationByGWSM
import app.alerts.TerminationEscIntervention
import app.alerts.TerminationIncreasedDrivingResistance
import app.alerts.TerminationTSKGradient
import app.alerts.Timeout
import app.alerts.TrafficDetected
import app.alerts.TrailerDetected
import app.alerts.TypedAlert
import app.alerts.UserActionAlertA
import app.alerts.UserActionAlertB
import app.background.Controller
import app.capture.PairHolder
import app.connection.ConnectionState
import app.di.modules5.ErrorParkingState
import app.di.modules5.StoppingReasonParkingState
import app.module.ModuleLambda
import app.modules3.DisconnectErrorState
import app.modules3.ErrorState
import app.screens2.DirectionMapper
import app.state3.ConnectionErrorRetry
import app.state3.ConnectionErrorWithStatus
import app.vehicle.events2.ParkingDisconnectState
import app.ui9.toWarningReason
import app.state3.ConnectionErrorState
import app.vehicle.events2.ParkingErrorState
import parking.ppe.mapping.toWarningReason
import states.VehicleState
import app.sensors.SensorState
import scenario.ScenarioStateBase
import app.events.EventChannel
import app.pilopa.TouchDiagnosisResult
import app.parking.AlertType
import app.parking.ObstaclePosition
import parking.ParkingCommand
import app.parking.ParkingState
import app.parking.SensorLocation
import app.parking.WarningReason
import kotlin.reflect.KClass

class ParkingFailedState(
    dependencies: EventChannel,
) : Controller(dependencies), ParkingStateListener {

    /**
     * Built on the channel's queue and exposed as a plain Java field. Both the alert setter and
     * the connection latch send through it.
     */
    @JvmField val eventDispatcher: PairHolder = PairHolder(dependencies.queue)

    override val stateHandler: ParkingStateListener
        get() = this

    override val state: ParkingState
        get() = ParkingState.PARKING_FAILED

    override val supportedEvents: Set<KClass<*>> = setOf(
        StoppingReasonParkingState::class,
        ConnectionErrorState::class,
        DisconnectErrorState::class,
        ParkingDisconnectState::class,
    )

    override val stopCommands: Set<ParkingCommand> = setOf(
        ParkingCommand.RECONNECT,
    )

    /**
     * Starts false. ConnectionErrorWithStatus sets it and ConnectionErrorRetry clears it, so
     * repeated errors with status send the true message only once until a retry arrives, and a
     * retry with no earlier error sends nothing.
     */
    private var failureLatched = false

    /**
     * Every handler builds a fresh alert object, so whether a repeated failure dispatches again
     * depends on how the alert types define equality. A null result, such as an unmatched failure
     * cause, is dispatched as a change when an alert was held.
     */
    private var commissionWithSpecs: TypedAlert? = null
        set(value) {
            if (field != value) {
                field = value
                eventDispatcher.dispatch(CommissionWithSpecs(value, 1))
            }
        }

    /**
     * Only ErrorParkingState is acted on, and any other scenario state keeps the held alert. Its
     * stopping reason and error cause go in with no connection status, so the mapped reason
     * decides whenever it maps to a non-null value.
     */
    override fun onUiState(newState: ScenarioStateBase) {
        when (newState) {
            is ErrorParkingState -> {
                commissionWithSpecs = createFailureAction(
                    warningReason = newState.stoppingReasonStatus.toWarningReason(),
                    failure = newState.errorCause,
                    connectionStatus = null,
                )
            }
        }
    }

    /**
     * Applies the same mapping as onUiState to the sensor-side ErrorState; any other sensor state
     * leaves the held alert unchanged.
     */
    override fun onCommandState(newState: SensorState) {
        when (newState) {
            is ErrorState -> {
                commissionWithSpecs = createFailureAction(
                    warningReason = newState.stoppingReasonStatus.toWarningReason(),
                    failure = newState.errorCause,
                    connectionStatus = null,
                )
            }
        }
    }

    /**
     * Both connection branches build a Connection alert from the status alone, so an error and its
     * retry give the same kind of alert; only the latch step differs.
     */
    override fun onTouchState(newState: ConnectionState) {
        when (newState) {
            is ConnectionErrorWithStatus -> {
                commissionWithSpecs = createFailureAction(
                    warningReason = null,
                    failure = null,
                    connectionStatus = newState.connectionErrorStatus,
                )
                // The alert change is dispatched before the latch message, which goes out only on
                // the first error with status after a retry or after startup.
                if (failureLatched.not()) {
                    failureLatched = true
                    eventDispatcher.dispatch(ModuleLambda(10, true))

                }
            }
            is ConnectionErrorRetry -> {
                commissionWithSpecs = createFailureAction(
                    warningReason = null,
                    failure = null,
                    connectionStatus = newState.connectionErrorStatus,
                )
                if (failureLatched) {
                    failureLatched = false
                    eventDispatcher.dispatch(ModuleLambda(10, false))
                }
            }
        }
    }

    /**
     * The vehicle error state is mapped through DirectionMapper. Its source serves as the failure
     * cause if that mapping gives no reason.
     */
    override fun onEventState(newState: VehicleState) {
        when (newState) {
            is ParkingErrorState -> {
                commissionWithSpecs = createFailureAction(
                    warningReason = DirectionMapper.toWarningReason(newState.errorState),
                    failure = newState.source,
                    connectionStatus = null,
                )
            }
        }
    }

    companion object {
        /**
         * Checks in a fixed order: a non-null connectionStatus wins whatever the other two hold,
         * then a non-null warningReason, then the two timeout causes. For example, warningReason
         * TIMEOUT with failure InternalMotorStartDidTimeout gives Timeout(), not
         * ChargingSessionViewModel.
         */
        private fun createFailureAction(
            warningReason: WarningReason?,
            failure: TouchDiagnosisResult?,
            connectionStatus: EventSink?,
        ): TypedAlert? {
            return when {
                connectionStatus != null -> Connection(connectionStatus)
                // This inner when covers every WarningReason entry and has no else branch, so a
                // new entry needs a case here for the file to compile.
                warningReason != null -> when (warningReason) {
                    WarningReason.MALFUNCTION -> MalFunctionAlert()
                    WarningReason.FUNCTION_NOT_AVAILABLE -> {
                        // FUNCTION_NOT_AVAILABLE is the only reason whose alert takes an AlertType
                        // argument.
                        FunctionNotAvailableTyped(AlertType.USER_ACTION_REQUIRED)
                    }
                    WarningReason.DOORS_AND_FLAPS -> {
                        DoorsAndFlaps()
                    }
                    WarningReason.TRAFFIC_DETECTED -> TrafficDetected()
                    WarningReason.INTERACTION_DETECTED -> InteractionDetectedAlert()
                    WarningReason.INTRUSION_VEHICLE_SYSTEM -> IntrusionVehicleSystemAlert()
                    WarningReason.TIMEOUT -> Timeout()
                    WarningReason.NO_CONTINUATION_OF_THE_JOURNEY -> NoContinuationOfTheJourney()
                    WarningReason.CHARGING_PLUG_PLUGGED -> ChargingPlugPlugged()
                    WarningReason.RECEPTION_OBSTRUCTED -> ReceptionObstructed()
                    WarningReason.CHARGE_LEVEL_LOW -> ChargeLevelLow()
                    WarningReason.COUNTRY_NOT_ALLOWED -> CountryNotAllowed()
                    WarningReason.KEY_SWITCH_OPERATED -> KeySwitchOperatedAlert()
                    WarningReason.ROUTE_NOT_TRAINED -> RouteNotTrained()
                    WarningReason.GARAGE_DOOR_OPEN -> GarageDoorOpenAlert()
                    WarningReason.KEY_INSIDE_INTERIOR -> KeyInsideInteriorAlert()
                    WarningReason.MULTIPLE_KEYS_DETECTED -> MultipleKeysDetected()
                    WarningReason.OFF_ROAD_ACTIVE -> OffRoadActive()
                    WarningReason.AIR_SUSPENSION_HEIGHT -> AirSuspensionHeightNio()
                    WarningReason.DISTANCE_REACHED -> MaxDistanceReachedAlert()
                    WarningReason.SHUNTING_AREA_TOO_SMALL -> ShuntingAreaTooSmall()
                    WarningReason.TERMINATION_BY_GWSM -> TerminationByGWSM()
                    WarningReason.MAX_MOVES_REACHED -> MaxMovesReached()
                    WarningReason.PARKING_SPACE_TOO_SMALL -> ParkingSpaceTooSmall()
                    WarningReason.KEY_OUT_OF_RANGE -> KeyOutOfRangeAlert()
                    WarningReason.OBSTACLE_DETECTED -> {
                        // None of the three inputs carries an obstacle position, so it is resolved
                        // from the fixed NOT_PROVIDED and INIT values.
                        val obstaclePosition = StatusResolver.resolve(
                            ObstaclePosition.NOT_PROVIDED, SensorLocation.INIT)
                        ObstacleDetected(obstaclePosition)
                    }
                    WarningReason.TRAILER_DETECTED -> TrailerDetected()
                    WarningReason.TERMINATION_ESC_INTERVENTION -> TerminationEscIntervention()
                    WarningReason.PP_ERROR_KEY_AUTHORIZED -> PPErrorKeyAuthorizer()
                    WarningReason.PP_LOSS_OF_POS_OK -> PPLossPOSOK()
                    WarningReason.TERMINATION_TSK_GRADIENT -> TerminationTSKGradient()
                    WarningReason.STANDBY_INCREASED_DRIVING_RESISTANCE -> {
                        StandbyIncreasedDrivingResistance()
                    }
                    WarningReason.TERMINATION_INCREASED_DRIVING_RESISTANCE -> {
                        TerminationIncreasedDrivingResistance()
                    }
                    WarningReason.USER_ACTION_ALERT_B -> UserActionAlertB()
                    WarningReason.USER_ACTION_ALERT_A -> UserActionAlertA()
                }
                // Failure causes matter only when both other inputs are null, and only these two
                // timeout results produce an alert. They return the referenced
                // ChargingSessionViewModel and AppointmentViewModel values instead of constructing
                // new alerts.
                failure == TouchDiagnosisResult.InternalMotorStartDidTimeout -> {
                    ChargingSessionViewModel
                }
                failure == TouchDiagnosisResult.InternalTouchDiagnosisDidTimeout -> {
                    AppointmentViewModel
                }
                else -> null
            }
        }
    }
}
