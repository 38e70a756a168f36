/*
 * Maps touch-diagnosis states from scenario callbacks, vehicle events and sensor actions onto two
 * open flags and a touch mode. It also derives a view state and a diagnosis step from incoming
 * parking values. The three callbacks share one layout. Two action branches open the actions only,
 * one branch opens both, two group branches open the panel only, and multi-touch closes both and
 * records MULTITOUCH_DETECTED. Every change leaves through one outbox, and only when the stored
 * value differs.
 */
package app.drive

import app.alerts.AlertVariant
import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.di.modules5.FirstAction
import app.di.modules5.FirstGroupAction
import app.di.modules5.FlagStartState
import app.di.modules5.SecondAction
import app.di.modules5.SecondGroupAction
import app.di.modules5.ToggleAction
import app.module.ModuleLambda
import app.modules3.MirrorGroupState1
import app.modules3.MirrorGroupState2
import app.modules3.MirrorHeaterProvider
import app.modules3.MirrorTouchState
import app.modules3.SeatHeaterProvider
import app.modules3.TouchDiagnosisSensorState
import app.screens2.DirectionMapper
import app.ui9.FlowUtils
import app.ui9.loadWithDefaults
import app.alerts.ObstructionEvent
import app.ui9.toParkingDirection
import app.vehicle.events2.ScenarioChangeState
import app.vehicle.events2.ScenarioHoldState
import app.vehicle.events2.ScenarioReleaseState
import app.vehicle.events2.ScenarioStartState
import app.vehicle.events2.ScenarioState2
import app.vehicle.events2.ScenarioStopState
import parking.ParkingCommand
import parking.ParkingDirection
import app.parking.ParkingState
import meb.data.MEBStateValues
import app.events.EventChannel
import parking.ParkingValues
import parking.ppe.PpeStateValues
import scenario.MultiTouchState
import scenario.ScenarioStateBase
import sensor.MultiTouchSensorState
import app.sensors.SensorState
import vehicle.VehicleMultiTouchState
import states.VehicleState
import vehicle.messages.ScreenStateData2
import kotlin.reflect.KClass

/**
 * getPresenter returns this same object, so the listener callbacks and the controller share the
 * fields below.
 */
class TouchDiagnosisPresenter(
    dependencies: EventChannel
) : Controller(dependencies), ParkingStateListener {

    override fun getPresenter(): ParkingStateListener = this

    override fun getKind(): ParkingState = ParkingState.TOUCH_DIAGNOSIS

    override fun getHandledEventTypes(): Set<KClass<*>> =
        setOf(
            FlagStartState::class,
            ScenarioState2::class,
            TouchDiagnosisSensorState::class
        )

    override fun getCommands(): Set<ParkingCommand> =
        setOf(
            ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK,
            ParkingCommand.TOUCH_DIAGNOSIS_FINISH_UNLOCK,
            ParkingCommand.TOUCH_DIAGNOSIS_CANCEL_UNLOCK
        )

    private val outbox = PairHolder(dependencies.queue)

    /**
     * These are public getters with private setters: holders can read the current values, but only
     * this class changes them, and each change is followed by a dispatch.
     */
    var lastValues: ObstructionEvent? = null
        private set
    /**
     * Starts at INIT and is updated only from onValuesChanged, for three value types.
     */
    var diagnosisStep: ParkingDirection = ParkingDirection.INIT
        private set
    private var touchMode: PauseReason = PauseReason.NONE
    var actionsOpen = false
        private set
    var panelOpen = false
        private set

    /**
     * Branches differ only in the two flags. Every branch except multi-touch resets the touch mode
     * to NONE, clearing an earlier multi-touch.
     */
    override fun onStateChanged(newState: ScenarioStateBase) {
        when (newState) {
            is FirstAction -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is SecondAction -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is ToggleAction -> {
                setPanelOpen(true)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is FirstGroupAction -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is SecondGroupAction -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is MultiTouchState -> {
                // Unlike the selection presenter, nothing is cast or skipped here, so all three
                // values are always set.
                setPanelOpen(false)
                setActionsOpen(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
            }
        }
    }

    /**
     * Same pattern as onStateChanged. Start and stop open the actions only, change opens both, and
     * hold and release open the panel only.
     */
    override fun onEvent(newState: VehicleState) {
        when (newState) {
            is ScenarioStartState -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is ScenarioStopState -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is ScenarioChangeState -> {
                setPanelOpen(true)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is ScenarioHoldState -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is ScenarioReleaseState -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is VehicleMultiTouchState -> {
                setPanelOpen(false)
                setActionsOpen(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
            }
        }
    }

    /**
     * Same pattern again. The two heater providers open the actions only, MirrorTouchState opens
     * both, and the two group states open the panel only.
     */
    override fun onAction(newState: SensorState) {
        when (newState) {
            is MirrorHeaterProvider -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is SeatHeaterProvider -> {
                setPanelOpen(false)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is MirrorTouchState -> {
                setPanelOpen(true)
                setActionsOpen(true)
                setTouchMode(PauseReason.NONE)
            }
            is MirrorGroupState1 -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is MirrorGroupState2 -> {
                setPanelOpen(true)
                setActionsOpen(false)
                setTouchMode(PauseReason.NONE)
            }
            is MultiTouchSensorState -> {
                setPanelOpen(false)
                setActionsOpen(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
            }
        }
    }

    /**
     * The view state is refreshed first, then the step is derived from the value type. Values of
     * any other type keep the previous step.
     */
    override fun onValuesChanged(values: ParkingValues) {
        val next =
            FlowUtils.loadWithDefaults(
                tonomousPresenter = values,
                freezeValues = false,
                debug = null,
                debugSize = 3
            )
        // Inline version of the setters' change-only rule.
        if (lastValues != next) {
            lastValues = next
            outbox.dispatch(ValueUpdater(lastValues, 4))
        }
        when (values) {
            is PpeStateValues -> {
                setDiagnosisStep(values.parkingManeuverStatus)
            }
            is MEBStateValues -> {
                val direction = toParkingDirection(values.parkingManeuverActiveStatus)
                setDiagnosisStep(direction)
            }
            is ScreenStateData2 -> {
                val gear =
                    DirectionMapper.toParkingDirection(values.maneuverState)
                setDiagnosisStep(gear)
            }
        }
    }

    /**
     * For example, two PPE values in a row with the same status send one StatusUpdater, not two.
     */
    private fun setDiagnosisStep(value: ParkingDirection) {
        if (diagnosisStep != value) {
            diagnosisStep = value
            outbox.dispatch(StatusUpdater(diagnosisStep, 3))
        }
    }

    private fun setTouchMode(mode: PauseReason) {
        if (touchMode != mode) {
            touchMode = mode
            outbox.dispatch(ModeUpdater(touchMode, 4))
        }
    }

    private fun setActionsOpen(open: Boolean) {
        if (actionsOpen != open) {
            actionsOpen = open
            outbox.dispatch(ModuleLambda(16, actionsOpen))
        }
    }

    private fun setPanelOpen(open: Boolean) {
        if (panelOpen != open) {
            panelOpen = open
            outbox.dispatch(ModuleLambda(17, panelOpen))
        }
    }

    /** The listener set that the state holders (app.flow.holder.SessionStateHolder) register with. */
    val dispatcher: PairHolder get() = outbox

    /**
     * A holder has registered and copied the current values; the touch mode is the one value it does not copy, so
     * it is sent again for it.
     */
    fun attach() {
        // Sends unconditionally, unlike setTouchMode, so each call to attach sends the mode again
        // even if it has not changed.
        outbox.dispatch(ModeUpdater(touchMode, 4))
    }

    /** The screen's holder closes: the controller stops. */
    fun stop() {
        onStop()
    }

    /** The screen cancels what runs: a running unlock is cancelled in the car. */
    fun cancel() {
        // Only sends the command; the local flags are not changed here.
        sendCommand(ParkingCommand.TOUCH_DIAGNOSIS_CANCEL_UNLOCK)
    }
}
