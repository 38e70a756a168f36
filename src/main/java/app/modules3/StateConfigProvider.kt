/*
 * Builds one StateMachineDefinition for each kind of owner. Each constructor takes a different
 * owner type, records a variant number, and assembles the allowed state classes, the accepted
 * event classes, an action handler, a start state and an empty set. Every constructor passes 1 to
 * the base class. The definition getter returns the stored definition in every branch, so the
 * variant only records which constructor ran.
 */
package app.modules3

import app.consent3.DailyChallengeProgress
import app.parking.DriveState
import app.di.modules5.ActionDispatcher
import app.drive.ui.ActionHandler
import app.parking.trajectory.TrajectoryPhase
import statemachine2.DataEventFour
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition
import app.statemachine.StateMachineConfigBase

class StateConfigProvider : StateMachineConfigBase {
    /**
     * Each branch of the when returns initialState, so adding a variant changes nothing here
     * unless a branch is given a different result.
     */
    override val definition: StateMachineDefinition
        get() {
            return when (this.variant) {
                0 -> initialState
                1 -> initialState
                2 -> initialState
                3 -> initialState
                4 -> initialState
                5 -> initialState
                6 -> initialState
                else -> initialState
            }
        }
    /**
     * Set exactly once by whichever constructor ran and never replaced afterwards.
     */
    private val initialState: StateMachineDefinition

    // Identifies which constructor built this configuration
    private val variant: Int

    /**
     * Variant 3 allows the single ErrorState class and accepts only DataEventTwo. It starts in an
     * ErrorState built from the owner's stopping reason and error cause. Variant numbers do not
     * follow constructor order.
     */
    constructor(rewardInfo: DisconnectErrorState) : super(1) {
        this.variant = 3
        this.initialState = StateMachineDefinition(
            setOf(ErrorState::class),
            setOf(DataEventTwo::class),
            ActionHandler(this, 14),
            ErrorState(rewardInfo.stoppingReasonStatus, rewardInfo.errorCause),
            emptySet()
        )
    }

    /**
     * Variant 0 allows seven function states and three event types but passes null as the action
     * handler. It starts in a ReleaseFunctionState that holds the owner's values at
     * TrajectoryPhase.INIT.
     */
    constructor(appSettings: AppSettings) : super(1) {
        this.variant = 0
        this.initialState = StateMachineDefinition(
            setOf(
                ReleaseFunctionState::class,
                ScanFunctionState::class,
                StandbyFunctionState::class,
                ExitFunctionState::class,
                HoldFunctionState::class,
                ReverseFunctionState::class,
                ParkFunctionState::class
            ),
            setOf(DataEventTwo::class, DataEventThree::class, DataEventFour::class),
            null,
            ReleaseFunctionState(appSettings.initialStateValues, TrajectoryPhase.INIT),
            emptySet()
        )
    }

    /**
     * Variant 5 starts in a ScenarioValueState going from DriveState.INIT to DriveState.FORWARDS,
     * through initialDirection, and carrying the view model's values.
     */
    constructor(climateScreenViewModel: ClimateScreenViewModel) : super(1) {
        this.variant = 5

        this.initialState = StateMachineDefinition(
            setOf(
                ScenarioState::class,
                ScenarioTransitionState::class,
                TargetScenarioState::class,
                ScenarioValueState::class,
                ExtendedModeController::class
            ),
            setOf(DataEventTwo::class, DataEventThree::class, DataEventFour::class),
            ActionHandler(this, 17),
            ScenarioValueState(
                DriveState.INIT,
                ClimateScreenViewModel.Companion.initialDirection,
                climateScreenViewModel.initialStateValues
            ),
            emptySet()
        )
    }

    /**
     * Variant 1 hands the owner and this provider to an ActionDispatcher with 27. It accepts two
     * event types and starts in a new WrapperProvider.
     */
    constructor(settings: IdleState) : super(1) {
        this.variant = 1
        this.initialState = StateMachineDefinition(
            setOf(
                WrapperProvider::class,
                MotorStateProvider::class,
                Provider27::class,
                Provider28::class,
                CameraStateProvider::class,
                Provider29::class
            ),
            setOf(DataEventTwo::class, DataEventThree::class),
            ActionDispatcher(27, settings, this),
            WrapperProvider(),
            emptySet()
        )
    }

    /**
     * Variant 2 allows eight providers and starts in a new SensorStateProvider. Its dispatcher
     * gets 28 instead of 27.
     */
    constructor(presenter: ActiveState) : super(1) {
        this.variant = 2
        this.initialState = StateMachineDefinition(
            setOf(
                SensorStateProvider::class,
                ClutchStateProvider::class,
                ValveStateProvider::class,
                TimerStateProvider::class,
                BrakeStateProvider::class,
                SteeringStateProvider::class,
                StopDriveAndActivationProvider::class,
                StopDriveProvider::class
            ),
            setOf(DataEventTwo::class, DataEventThree::class),
            ActionDispatcher(28, presenter, this),
            SensorStateProvider(),
            emptySet()
        )
    }

    /**
     * Variant 6 reads keepAlive only here: true starts in SeatHeaterProvider and false in
     * MirrorHeaterProvider. A later change to keepAlive does not alter the start state.
     */
    constructor(state: StateViewModel) : super(1) {
        this.variant = 6
        this.initialState = StateMachineDefinition(
            setOf(
                SeatHeaterProvider::class,
                MirrorHeaterProvider::class,
                ToggleProvider::class,
                Provider21::class,
                Provider22::class
            ),
            setOf(DataEventTwo::class, DataEventThree::class, DataEventFour::class),
            SwitchLambda(0, state, this),
            if (state.keepAlive) SeatHeaterProvider() else MirrorHeaterProvider(),
            emptySet()
        )
    }

    /**
     * Variant 4 needs no owner. It allows four providers, handles actions through ActionHandler
     * with 16, and starts in a new FanStateProvider.
     */
    constructor() : super(1) {
        this.variant = 4
        this.initialState = StateMachineDefinition(
            setOf(
                FanStateProvider::class,
                DoorStateProvider::class,
                WindowStateProvider::class,
                HeaterStateProvider::class
            ),
            setOf(DataEventThree::class, DataEventTwo::class),
            ActionHandler(this, 16),
            FanStateProvider(),
            emptySet()
        )
    }


}
