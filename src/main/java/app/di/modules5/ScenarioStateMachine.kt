/*
 * Builds one StateMachineDefinition per kind of screen state, with the constructor chosen by the
 * type of the argument. Each constructor picks the state classes, the input event classes, a
 * default action, the starting action and an empty default event set, then stores the result in
 * stateMachineConfig, which definition returns. Every constructor assigns it before returning, so
 * definition is set once construction ends.
 */
package app.di.modules5

import app.c2p.EngineState
import app.compose.LambdaDispatcher
import app.drive.LambdaDispatch
import meb.data.MEBStateValues
import app.drive.multitouch.MultiTouchState as FallbackState
import app.statemachine.StateMachineConfigBase
import statemachine2.DataEventFive
import statemachine2.DataEventFour
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition

class ScenarioStateMachine : StateMachineConfigBase {

    /**
     * Scenario machine for InitialState; it starts in a ScenarioValuesState whose current and
     * target are both DriveState.INIT, holding the given values.
     */
    constructor(values: MEBStateValues) : super(0) {

        val allStates = setOf(
            ScenarioValuesState::class,
            BaseValuesState::class,
            HistoryScenarioState::class,
            SimpleValuesState::class,
            ChangeScenarioState::class,
            TargetScenarioState::class,
            FallbackState::class
        )

        val allInputs = setOf(
            DataEventTwo::class,
            DataEventThree::class,
            DataEventFive::class
        )

        // Default action uses FlowTransform like ScenarioValuesState's own provider, but with 1
        // where that state uses 0.
        val defaultAction = FlowTransform(this, 1)

        val initialState = InitialState.initialScenario

        val initialAction = ScenarioValuesState(
            current = initialState, values = values
        )

        // emptySet<Nothing>() fits any element type, because Set is covariant and Nothing is a
        // subtype of every type.
        val defaultEvent = emptySet<Nothing>()

        stateMachineConfig = StateMachineDefinition(
            allStates,
            allInputs,
            defaultAction,
            initialAction,
            defaultEvent
        )
    }

    /**
     * Function machine for InitialScenarioState; it starts in FunctionInitState with the wrapped
     * values and EngineState.INIT, a status that later events replace through applyEvent.
     */
    constructor(values: InitialScenarioState) : super(0) {
        val allStates =
            setOf(
                FunctionInitState::class,
                FunctionErrorState::class,
                FunctionReturnState::class,
                FunctionCallState::class,
                FunctionStepState::class,
                FunctionExitState::class,
                FallbackState::class
            )

        val allInputs = setOf(
            DataEventTwo::class,
            DataEventThree::class,
            DataEventFive::class
        )

        val defaultAction = LambdaDispatch(this, 23)

        // The argument here is the InitialScenarioState, so values.values unwraps its MEB values.
        val initialState = values.values
        val defaultState = EngineState.INIT

        val initialAction = FunctionInitState(
            values = initialState,
            currentFunctionStatus = defaultState
        )

        val defaultEvent = emptySet<Nothing>()

        stateMachineConfig = StateMachineDefinition(
            allStates,
            allInputs,
            defaultAction,
            initialAction,
            defaultEvent
        )
    }

    /**
     * Parking machine for InitialParkingState; it lists only DataEventTwo and DataEventThree and
     * always starts in a fresh TimedAction, so the argument reaches only the default
     * LambdaDispatcher.
     */
    internal constructor(values: InitialParkingState) : super(0) {
        val allStates = setOf(
            TimedAction::class,
            OneAction::class,
            ZeroAction::class,
            ActionSetA::class,
            ActionSetE::class,
            StopAndDriveAction::class,
            StopDriveAction::class,
            FlagAction::class,
            FallbackState::class
        )

        val allInputs = setOf(
            DataEventTwo::class,
            DataEventThree::class
        )

        val defaultAction = LambdaDispatcher(25, this, values)

        val initialAction = TimedAction()
        val defaultEvent = emptySet<Nothing>()

        stateMachineConfig = StateMachineDefinition(
            allStates,
            allInputs,
            defaultAction,
            initialAction,
            defaultEvent
        )
    }

    /**
     * Single-state machine: ErrorParkingState is both the only state class and the starting
     * action, built from the stopping status and cause, and only DataEventTwo is listed as input.
     */
    internal constructor(values: StoppingReasonParkingState) : super(0) {
        stateMachineConfig = StateMachineDefinition(
            setOf(ErrorParkingState::class),
            setOf(DataEventTwo::class),
            LambdaDispatch(this, 24),
            ErrorParkingState(values.stoppingReasonStatus, values.stoppingCause),
            emptySet<Nothing>()
        )
    }

    /**
     * Parking values machine that starts in a ParkingStateChooser seeded with the argument's
     * values.
     */
    internal constructor(values: ParkingValuesState) : super(0) {

        val allStates = setOf(
            ParkingStateChooser::class,
            ParkingDefaultState::class,
            ParkingAlternativeState::class,
            ValuesHolder::class,
            FlowActionL::class
        )

        val allInputs = setOf(
            DataEventThree::class,
            DataEventTwo::class,
            DataEventFive::class
        )

        val defaultAction = LambdaDispatch(this, 29)
        val initialState = values.values

        val initialAction =
            ParkingStateChooser().apply {
                this.values = initialState
                this.stateType = LambdaDispatch(this, 26)
            }

        val defaultEvent = emptySet<Nothing>()
        stateMachineConfig = StateMachineDefinition(
            allStates,
            allInputs,
            defaultAction,
            initialAction,
            defaultEvent
        )
    }

    /**
     * Flag machine for FlagStartState, and the only constructor that lists DataEventFour among its
     * inputs.
     */
    constructor(values: FlagStartState) : super(0) {

        val allStates = setOf(
            FlagDisabledState::class,
            FlagEnabledState::class,
            FlagProgressState::class,
            FlagPendingState::class,
            FlagResultState::class,
            FallbackState::class
        )

        val allInputs = setOf(
            DataEventTwo::class,
            DataEventThree::class,
            DataEventFive::class,
            DataEventFour::class
        )

        // The default dispatcher and both possible start states receive the same FlagStartState
        // instance.
        val defaultAction = FlagLambdaDispatcher(2, this, values)

        // The start flag decides which state the machine begins in.
        val initialAction: BaseAction =
            if (values.useFirstScenario) FlagEnabledState(values) else FlagDisabledState(values)

        val defaultEvent = emptySet<Nothing>()
        stateMachineConfig = StateMachineDefinition(
            allStates,
            allInputs,
            defaultAction,
            initialAction,
            defaultEvent
        )
    }

    /**
     * Assigned by every constructor; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateMachineConfig: StateMachineDefinition

    /**
     * Custom getter, so each read returns whatever stateMachineConfig currently holds.
     */
    override val definition get() = stateMachineConfig
}
