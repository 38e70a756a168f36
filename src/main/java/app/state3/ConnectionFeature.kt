/*
 * Defines the top-level connection state machine, with six state classes, five event classes,
 * StateC as the starting state, StateG as the entry set, and a DispatchLambda bound to this
 * machine as its action. The definition is built once in init, and every read of definition
 * returns that same instance.
 */
package app.state3

import app.charging.DispatchLambda
import app.statesd.StateD
import app.statese.StateE
import app.statesf.StateF
import clock.ClockConstants
import statemachine.StateMachine
import statemachine2.DataEventFive
import statemachine2.DataEventFour
import statemachine2.DataEventOne
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.StateG
import statemachine2.StateMachineDefinition
import statemachine2.StateMachineState

class ConnectionFeature : StateMachine() {

    /**
     * The timeout is captured once, when the machine is created.
     */
    val timeoutMs: Long = ClockConstants.defaultTimeoutMillis
    override fun getTimeoutMillis(): Long = timeoutMs

    val spec: StateMachineDefinition

    init {
        spec = StateMachineDefinition(
            states = setOf(
                StateC::class,
                StateD::class,
                StateE::class,
                StateF::class,
                ConnectionErrorState::class,
                StateG::class
            ),
            transitions = setOf(
                DataEventTwo::class,
                DataEventThree::class,
                DataEventOne::class,
                DataEventFive::class,
                DataEventFour::class
            ),
            action = DispatchLambda(this, 26),
            initState = StateC(),
            entry = setOf(StateG::class)
        )
    }

    override val definition: StateMachineDefinition get() = spec

    // Returns null when the given state has the same class as the current one.
    fun skipSameType(other: StateMachineState): StateMachineState? = other.takeIf {
        // Compares runtime classes only: with ConnectionErrorState(x) current, passing
        // ConnectionErrorState(y) returns null even when x and y differ.
        this.currentState.javaClass != it.javaClass
    }
}
