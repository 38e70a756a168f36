/*
 * Turns scenario-selection states from three sources (scenario callbacks, vehicle events and
 * sensor actions) into a small set of presentation fields. Each change to those fields is
 * published through a single outbox. Every handler branch matches one concrete state type and
 * calls the private setters in a fixed order. Each setter compares against the stored value and
 * dispatches only when it differs, so an identical repeated state produces no messages. The fields
 * are shared by all three callbacks, so the latest state from any source wins. The lockout flag
 * depends on call order: a branch reads the overlay flag before the same branch clears it.
 */
package app.drive

import app.alerts.AlertVariant
import app.alerts.PauseReason
import app.background.Controller
import app.capture.PairHolder
import app.di.modules5.BaseValuesState
import app.di.modules5.ChangeScenarioState
import app.di.modules5.InitialState
import app.di.modules5.ScenarioState
import app.di.modules5.ScenarioValuesState
import app.di.modules5.SimpleValuesState
import app.module.ModuleLambda
import app.modules3.BaseScenarioState
import app.modules3.BaseScenarioState1
import app.modules3.ExtendedModeController
import app.modules3.ScenarioValueState
import app.modules3.StateViewModel
import app.ui9.FlowUtils
import app.ui9.loadWithDefaults
import app.alerts.ObstructionEvent
import app.vehicle.events2.ScenarioBaseState
import app.vehicle.events2.ScenarioEnterState
import app.vehicle.events2.ScenarioMultiTouchState
import app.vehicle.events2.ScenarioSelectionState
import app.vehicle.events2.ScenarioTransitionState
import app.vehicle.events2.TargetScenarioState
import parking.DriveState
import parking.ParkingCommand
import parking.ParkingDirection
import app.parking.ParkingState
import app.events.EventChannel
import parking.ParkingValues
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
class ScenarioSelectionPresenter(
    dependencies: EventChannel
) : Controller(dependencies), ParkingStateListener {

    override fun getPresenter(): ParkingStateListener = this

    override fun getKind(): ParkingState = ParkingState.SCENARIO_SELECTION

    override fun getHandledEventTypes(): Set<KClass<*>> =
        setOf(
            InitialState::class,
            ScenarioSelectionState::class,
            StateViewModel::class
        )

    override fun getCommands(): Set<ParkingCommand> =
        setOf(
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PERPENDICULAR,
            ParkingCommand.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PERPENDICULAR,
            ParkingCommand.SCENARIO_SELECTION_START_PARKING,
            ParkingCommand.SCENARIO_SELECTION_STOP_PARKING,
            ParkingCommand.STOP_ENGINE
        )

    /**
     * All setters and onValuesChanged dispatch through this one holder built on the channel's
     * queue, so messages go out in the order the setters run within a branch.
     */
    private val outbox = PairHolder(dependencies.queue)

    /**
     * These fields hold the last values dispatched. Each starts at a default that is never sent,
     * so the first differing value produces the first message. panelShown and actionBarShown start
     * true, so a first state that sets the action bar to true sends nothing for it.
     */
    private var screen: DriveState = DriveState.INIT
    private var panelShown = true
    /**
     * Unlike the other flags this is a public JVM field and can be read directly from Java; its
     * setter still dispatches only on change.
     */
    @JvmField var actionBarShown = true
    private var viewState: ObstructionEvent? = null
    private var touchMode: PauseReason = PauseReason.NONE
    private val gearMode: ParkingDirection = ParkingDirection.PARKING_OUT
    private var activeStates: Set<Any> = setOf()
    private var overlayVisible = false
    /**
     * Only the base-state branches can set this to true, and only when the overlay was visible
     * just before; every other branch clears it.
     */
    private var lockedOut = false
    /**
     * Holds the last readiness value sent from onValuesChanged. It starts false, so the first
     * readiness of true is dispatched.
     */
    private var awaitingValues = false

    /**
     * Each branch sets every flag explicitly, so nothing carries over from the previous state. The
     * one exception is the multi-touch branch, whose early return can skip the scenario data.
     */
    override fun onStateChanged(newState: ScenarioStateBase) {
        when (newState) {
            is SimpleValuesState -> {
                // Only this branch and its vehicle and sensor counterparts load values with debug
                // true and size 1; every other branch uses null and 3.
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = true,
                        debugSize = 1
                    )
                )
                setTouchMode(PauseReason.NONE)
            }
            is ScenarioValuesState -> {
                setPanelShown(false)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
                setTouchMode(PauseReason.NONE)
            }
            is BaseValuesState -> {
                // Read before setOverlayVisible(false) below. After a ChangeScenarioState left the
                // overlay true, this branch sets lockedOut to true. A second BaseValuesState right
                // after finds the overlay false and clears it again. Reversing the two calls would
                // always leave lockedOut false.
                val wasOverlay = overlayVisible
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setOverlayVisible(false)
                setLockedOut(wasOverlay)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
                setTouchMode(PauseReason.NONE)
            }
            is ChangeScenarioState -> {
                setPanelShown(false)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                // Uses targetScreen rather than screen and turns the overlay on, which is what a
                // following base state reads as wasOverlay.
                setScreen(newState.targetScreen)
                setOverlayVisible(true)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
                setTouchMode(PauseReason.NONE)
            }
            is MultiTouchState -> {
                // The presentation flags change before the cast, so even a MultiTouchState that is
                // not a ScenarioState shows the panel and records MULTITOUCH_DETECTED.
                setPanelShown(true)
                setActionBarShown(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
                setOverlayVisible(false)
                setLockedOut(false)
                // When the cast fails the method returns here, keeping the previous screen, active
                // states and view state.
                val scenarioState = newState as? ScenarioState ?: return
                // Reads supportedScenarios and currentScenario instead of the activeStates and
                // screen used by the other branches.
                setActiveStates(scenarioState.supportedScenarios)
                setScreen(scenarioState.currentScenario)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = scenarioState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
        }
    }

    /**
     * Vehicle-side counterpart of onStateChanged. Every branch other than multi-touch resets touch
     * mode, so a previously detected multi-touch is cleared by the next such state.
     */
    override fun onEvent(newState: VehicleState) {
        when (newState) {
            is ScenarioEnterState -> {
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = true,
                        debugSize = 1
                    )
                )
            }
            is ScenarioTransitionState -> {
                // Sets the same values as ChangeScenarioState on the scenario side, except that
                // the panel is shown here.
                setPanelShown(true)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                setScreen(newState.targetScreen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(true)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is TargetScenarioState -> {
                setPanelShown(true)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is ScenarioBaseState -> {
                // Same read-before-clear order as the scenario-side base branch, so the lockout
                // reflects an overlay raised by ScenarioTransitionState just before.
                val wasOverlay = overlayVisible
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(wasOverlay)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is VehicleMultiTouchState -> {
                setPanelShown(true)
                setActionBarShown(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
                setOverlayVisible(false)
                setLockedOut(false)
                // Same early return as the scenario side: the flags already set stay, and the
                // scenario data is left as it was.
                val scenarioState = newState as? ScenarioMultiTouchState ?: return
                setActiveStates(scenarioState.supportedScenarios)
                setScreen(scenarioState.currentScenario)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = scenarioState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
        }
    }

    /**
     * Each branch sets the same values as its vehicle counterpart. ExtendedModeController matches
     * ScenarioEnterState, ScenarioValueState matches ScenarioTransitionState, BaseScenarioState1
     * matches TargetScenarioState, and the modules3 ScenarioState matches ScenarioBaseState.
     */
    override fun onAction(newState: SensorState) {
        when (newState) {
            is ExtendedModeController -> {
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = true,
                        debugSize = 1
                    )
                )
            }
            is ScenarioValueState -> {
                setPanelShown(true)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                setScreen(newState.targetScreen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(true)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is BaseScenarioState1 -> {
                setPanelShown(true)
                setActionBarShown(false)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(false)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is app.modules3.ScenarioState -> {
                // Captured before the overlay is cleared, as in the other base branches; a value
                // state just before makes lockedOut true.
                val wasOverlay = overlayVisible
                setPanelShown(false)
                setActionBarShown(true)
                setActiveStates(newState.activeStates)
                setScreen(newState.screen)
                setTouchMode(PauseReason.NONE)
                setOverlayVisible(false)
                setLockedOut(wasOverlay)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = newState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
            is MultiTouchSensorState -> {
                setPanelShown(true)
                setActionBarShown(false)
                setTouchMode(PauseReason.MULTITOUCH_DETECTED)
                setOverlayVisible(false)
                setLockedOut(false)
                // A failed cast returns here, keeping the previous screen, active states and view
                // state.
                val scenarioState = newState as? BaseScenarioState ?: return
                setActiveStates(scenarioState.supportedScenarios)
                setScreen(scenarioState.currentScenario)
                setViewState(
                    FlowUtils.loadWithDefaults(
                        tonomousPresenter = scenarioState.values,
                        freezeValues = false,
                        debug = null,
                        debugSize = 3
                    )
                )
            }
        }
    }

    /**
     * Receives values alone, outside the state callbacks, so it refreshes only the view state and
     * the readiness flag and leaves the other fields untouched.
     */
    override fun onValuesChanged(values: ParkingValues) {
        setViewState(
            FlowUtils.loadWithDefaults(
                tonomousPresenter = values,
                freezeValues = false,
                debug = null,
                debugSize = 3
            )
        )
        // Values that are not ScreenStateData2 count as ready. Starting from false, a plain
        // ParkingValues dispatches true once; a later ScreenStateData2 with valid false dispatches
        // false.
        val ready =
            (values as? ScreenStateData2)?.valid ?: true
        // Same change-only rule as the setters, written inline.
        if (awaitingValues != ready) {
            awaitingValues = ready
            outbox.dispatch(ModuleLambda(14, ready))
        }
    }

    /**
     * Equality decides whether to send, so a freshly loaded object equal to the stored one sends
     * nothing.
     */
    private fun setViewState(state: ObstructionEvent?) {
        if (viewState != state) {
            viewState = state
            outbox.dispatch(ValueUpdater(state, 3))
        }
    }

    /**
     * Every setter below follows one rule: store and dispatch only on change. Calling one with the
     * current value is therefore silent.
     */
    private fun setPanelShown(shown: Boolean) {
        if (panelShown != shown) {
            panelShown = shown
            outbox.dispatch(ModuleLambda(12, shown))
        }
    }

    private fun setActionBarShown(shown: Boolean) {
        if (actionBarShown != shown) {
            actionBarShown = shown
            outbox.dispatch(ModuleLambda(11, shown))
        }
    }

    private fun setTouchMode(mode: PauseReason) {
        if (touchMode != mode) {
            touchMode = mode
            outbox.dispatch(ModeUpdater(mode, 3))
        }
    }

    private fun setScreen(value: DriveState) {
        if (screen != value) {
            screen = value
            outbox.dispatch(LambdaDispatch(value, 3))
        }
    }

    /**
     * Set equality compares contents, so a new set with the same elements sends nothing.
     */
    private fun setActiveStates(states: Set<Any>) {
        if (activeStates != states) {
            activeStates = states
            outbox.dispatch(LambdaDispatch(states, 4))
        }
    }

    private fun setOverlayVisible(visible: Boolean) {
        if (overlayVisible != visible) {
            overlayVisible = visible
            outbox.dispatch(ModuleLambda(13, visible))
        }
    }

    private fun setLockedOut(locked: Boolean) {
        if (lockedOut != locked) {
            lockedOut = locked
            outbox.dispatch(ModuleLambda(15, locked))
        }
    }

    /** The listener set that the overlay's holder (app.flow.holder.OverlayViewModel) registers with. */
    val dispatcher: PairHolder get() = outbox

    /** The screen's holder closes: the controller stops. */
    fun stop() {
        onStop()
    }

    /** The screen cancels what runs: a running parking manoeuvre is stopped. */
    fun cancel() {
        // Sends a command listed in getCommands; none of the presenter's fields change here.
        sendCommand(ParkingCommand.SCENARIO_SELECTION_STOP_PARKING)
    }
}
