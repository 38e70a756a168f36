package app.vehicle.events2

import clock.ClockConstants
import statemachine.StateMachine
import statemachine2.DataEventFour
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition

/**
 * The nested machine of a [ScenarioSelectionState]: it starts on the default scenario with the
 * state's initial values and moves between the scenario, target and transition states on the
 * car's reports ([DataEventTwo]), the user's scenario requests ([DataEventThree]) and the elapsed
 * time ([DataEventFour]).
 */
class ScenarioSelectionMachine(owner: ScenarioSelectionState) : StateMachine() {

    override val definition: StateMachineDefinition = StateMachineDefinition(
        states = setOf(
            ScenarioState::class,
            TargetScenarioState::class,
            ScenarioTransitionState::class,
        ),
        transitions = setOf(
            DataEventTwo::class,
            DataEventThree::class,
            DataEventFour::class,
        ),
        action = null,
        initState = ScenarioState(ScenarioSelectionState.DEFAULT_SCENARIO, owner.initialValues),
        entry = emptySet(),
    )

    override fun getTimeoutMillis(): Long = ClockConstants.defaultTimeoutMillis
}
